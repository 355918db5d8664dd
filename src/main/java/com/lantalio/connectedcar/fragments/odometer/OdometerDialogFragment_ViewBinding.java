/*
 * Connects the odometer dialog's seven view fields to their layout ids when ButterKnife.bind runs
 * in the fragment's onViewCreated, and clears them on unbind. It implements Unbinder directly with
 * no parent binding, because the fragment extends DialogFragment rather than the app's root
 * fragments.
 */
package com.lantalio.connectedcar.fragments.odometer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.views.LetterSpacingTextView;

public class OdometerDialogFragment_ViewBinding implements Unbinder {
  private OdometerDialogFragment target;

  public OdometerDialogFragment_ViewBinding(OdometerDialogFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of the wrong class for the typed fields,
    // fails binding. dismiss and layout stay plain Views because only click listeners are set on
    // them.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id._layout_1, "field 'rootLayout'", ViewGroup.class);
    target.odometerText = Utils.findRequiredViewAsType(source, R.id.fragment_odometer_text, "field 'odometerText'", LetterSpacingTextView.class);
    target.lastUpdatedText = Utils.findRequiredViewAsType(source, R.id.fragment_odometer_updated_text, "field 'lastUpdatedText'", TextView.class);
    target.tapToUpdateText = Utils.findRequiredViewAsType(source, R.id.fragment_odometer_update_text, "field 'tapToUpdateText'", TextView.class);
    target.calculatedText = Utils.findRequiredViewAsType(source, R.id.fragment_odometer_estimated_text, "field 'calculatedText'", TextView.class);
    target.dismiss = Utils.findRequiredView(source, R.id.fragment_odometer_dismiss, "field 'dismiss'");
    target.layout = Utils.findRequiredView(source, R.id.fragment_layout, "field 'layout'");
  }

  @Override
  public void unbind() {
    OdometerDialogFragment target = this.target;
    // A repeated unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are dropped here. Click listeners the fragment set on dismiss,
    // rootLayout and layout are not removed.
    target.rootLayout = null;
    target.odometerText = null;
    target.lastUpdatedText = null;
    target.tapToUpdateText = null;
    target.calculatedText = null;
    target.dismiss = null;
    target.layout = null;
  }
}
