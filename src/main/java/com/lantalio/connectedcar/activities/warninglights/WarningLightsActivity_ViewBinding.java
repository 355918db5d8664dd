/*
 * Fills each view field of WarningLightsActivity from the inflated layout and clears those fields
 * again in unbind. The constructor calls the base binding first, so the inherited fields are bound
 * before this class's own ones. One instance binds one target exactly once. Calling unbind a
 * second time throws, because the first call clears the stored target.
 */
package com.lantalio.connectedcar.activities.warninglights;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;
import com.lantalio.connectedcar.views.WarningLightsView;

public class WarningLightsActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind, and doubles as the marker that bindings are still live.
   */
  private WarningLightsActivity target;

  public WarningLightsActivity_ViewBinding(WarningLightsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires a view of the given type under that id. The quoted field name labels
    // the failure if the layout lacks the view.
    target.row1Col1View = Utils.findRequiredViewAsType(source, R.id.row1_col1_view, "field 'row1Col1View'", WarningLightsView.class);
    target.row1Col2View = Utils.findRequiredViewAsType(source, R.id.row1_col2_view, "field 'row1Col2View'", WarningLightsView.class);
    target.row1Col3View = Utils.findRequiredViewAsType(source, R.id.row1_col3_view, "field 'row1Col3View'", WarningLightsView.class);
    target.row2Col1View = Utils.findRequiredViewAsType(source, R.id.row2_col1_view, "field 'row2Col1View'", WarningLightsView.class);
    target.row2Col2View = Utils.findRequiredViewAsType(source, R.id.row2_col2_view, "field 'row2Col2View'", WarningLightsView.class);
    target.row2Col3View = Utils.findRequiredViewAsType(source, R.id.row2_col3_view, "field 'row2Col3View'", WarningLightsView.class);
    target.row3Col1View = Utils.findRequiredViewAsType(source, R.id.row3_col1_view, "field 'row3Col1View'", WarningLightsView.class);
    target.row3Col2View = Utils.findRequiredViewAsType(source, R.id.row3_col2_view, "field 'row3Col2View'", WarningLightsView.class);
    target.row3Col3View = Utils.findRequiredViewAsType(source, R.id.row3_col3_view, "field 'row3Col3View'", WarningLightsView.class);
    target.callUsButton = Utils.findRequiredViewAsType(source, R.id.warning_callus_button, "field 'callUsButton'", Button.class);
  }

  @Override
  public void unbind() {
    WarningLightsActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.row1Col1View = null;
    target.row1Col2View = null;
    target.row1Col3View = null;
    target.row2Col1View = null;
    target.row2Col2View = null;
    target.row2Col3View = null;
    target.row3Col1View = null;
    target.row3Col2View = null;
    target.row3Col3View = null;
    target.callUsButton = null;

    // The base class is cleared after this class's own fields, which is the reverse of the binding
    // order.
    super.unbind();
  }
}
