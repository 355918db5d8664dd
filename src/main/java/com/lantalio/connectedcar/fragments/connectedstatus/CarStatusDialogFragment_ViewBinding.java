/*
 * Fills the five view fields of `CarStatusDialogFragment` by looking up their ids in a source
 * view, and nulls them again on `unbind`. The constructor does all lookups at once, so `source`
 * must be the inflated dialog layout that contains every id. After a call to `unbind` the binder
 * holds no target, and a second call throws.
 */
package com.lantalio.connectedcar.fragments.connectedstatus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class CarStatusDialogFragment_ViewBinding implements Unbinder {
  private CarStatusDialogFragment target;

  /**
   * `Utils.findRequiredView` and `findRequiredViewAsType` throw if an id is missing or the view
   * has the wrong type, so a layout change can fail binding here.
   */
  public CarStatusDialogFragment_ViewBinding(CarStatusDialogFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id._layout_1, "field 'rootLayout'", ViewGroup.class);
    target.dismiss = Utils.findRequiredView(source, R.id.carstatus_dismiss, "field 'dismiss'");
    target.statusNotConnectedView = Utils.findRequiredViewAsType(source, R.id.status_notconnected_textview, "field 'statusNotConnectedView'", TextView.class);
    target.statusConnectedView = Utils.findRequiredViewAsType(source, R.id.status_connected_textview, "field 'statusConnectedView'", TextView.class);
    target.statusOnRoadView = Utils.findRequiredViewAsType(source, R.id.status_onroad_textview, "field 'statusOnRoadView'", TextView.class);
  }

  @Override
  public void unbind() {
    CarStatusDialogFragment target = this.target;
    // A second `unbind` is rejected because `target` was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.dismiss = null;
    target.statusNotConnectedView = null;
    target.statusConnectedView = null;
    target.statusOnRoadView = null;
  }
}
