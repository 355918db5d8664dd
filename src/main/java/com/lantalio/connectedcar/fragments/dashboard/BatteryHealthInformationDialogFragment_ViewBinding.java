/*
 * Fills the dismiss view and root layout fields of `BatteryHealthInformationDialogFragment` from
 * the inflated layout and nulls them on `unbind`. If either id is missing, the lookup throws. A
 * second `unbind` is rejected.
 */
package com.lantalio.connectedcar.fragments.dashboard;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class BatteryHealthInformationDialogFragment_ViewBinding implements Unbinder {
  private BatteryHealthInformationDialogFragment target;

  public BatteryHealthInformationDialogFragment_ViewBinding(BatteryHealthInformationDialogFragment target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id._layout_1, "field 'rootLayout'", ViewGroup.class);
    // `dismiss` is a plain `View`, so it needs no type check, unlike the `ViewGroup` lookup above.
    target.dismiss = Utils.findRequiredView(source, R.id.battery_health_information_dismiss, "field 'dismiss'");
  }

  @Override
  public void unbind() {
    BatteryHealthInformationDialogFragment target = this.target;
    // The first call nulls `target`, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.dismiss = null;
  }
}
