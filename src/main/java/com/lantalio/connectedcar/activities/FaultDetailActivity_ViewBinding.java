/*
 * Binds the fault detail screen's text views, two button groups and their buttons onto
 * FaultDetailActivity fields, and clears them again on unbind. The constructor needs the layout
 * already set so every id can be found. Unbind works once and ends by delegating to the base
 * binding so the base fields are cleared too.
 */
package com.lantalio.connectedcar.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class FaultDetailActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private FaultDetailActivity activity;

  public FaultDetailActivity_ViewBinding(FaultDetailActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view is of another type, so a layout that drops one of these ids breaks screen creation.
    activity.titleView = Utils.findRequiredViewAsType(source, R.id.fault_details_title_textview, "field 'titleView'", TextView.class);
    activity.faultCodeView = Utils.findRequiredViewAsType(source, R.id.fault_details_fault_code_textview, "field 'faultCodeView'", TextView.class);
    activity.timestampView = Utils.findRequiredViewAsType(source, R.id.fault_details_timestamp_textview, "field 'timestampView'", TextView.class);
    activity.bodyView = Utils.findRequiredViewAsType(source, R.id.fault_details_body_textview, "field 'bodyView'", TextView.class);
    // The two button groups are bound as plain View, so the activity sees only View methods on
    // them.
    activity.standardFaultButtons = Utils.findRequiredView(source, R.id.standard_fault_buttons, "field 'standardFaultButtons'");
    activity.callUsButton = Utils.findRequiredViewAsType(source, R.id.fault_details_call_us_button, "field 'callUsButton'", Button.class);
    activity.findGarageButton = Utils.findRequiredViewAsType(source, R.id.fault_details_find_garage_button, "field 'findGarageButton'", Button.class);
    activity.enhancedFaultButtons = Utils.findRequiredView(source, R.id.enhanced_fault_buttons, "field 'enhancedFaultButtons'");
    activity.findOutMoreButton = Utils.findRequiredViewAsType(source, R.id.fault_details_find_out_more_button, "field 'findOutMoreButton'", Button.class);
    activity.callUsButtonSmall = Utils.findRequiredViewAsType(source, R.id.fault_details_call_us_button_small, "field 'callUsButtonSmall'", Button.class);
    activity.findGarageButtonSmall = Utils.findRequiredViewAsType(source, R.id.fault_details_find_garage_button_small, "field 'findGarageButtonSmall'", Button.class);
  }

  @Override
  public void unbind() {
    FaultDetailActivity activity = this.activity;
    // Reading, checking and clearing the field first makes a second unbind throw rather than null
    // the fields twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.titleView = null;
    activity.faultCodeView = null;
    activity.timestampView = null;
    activity.bodyView = null;
    activity.standardFaultButtons = null;
    activity.callUsButton = null;
    activity.findGarageButton = null;
    activity.enhancedFaultButtons = null;
    activity.findOutMoreButton = null;
    activity.callUsButtonSmall = null;
    activity.findGarageButtonSmall = null;

    super.unbind();
  }
}
