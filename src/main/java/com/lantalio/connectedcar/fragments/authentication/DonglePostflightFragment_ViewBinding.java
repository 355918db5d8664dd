/*
 * Butter Knife binding for the postflight screen. It finds the two buttons and two text views by
 * id, and it resolves colorPrimary into primaryColor from the view's context. The base class
 * binding receives the same target and context for whatever AbstractRootFragment binds. unbind
 * nulls this class's fields first and then delegates to the base.
 */
package com.lantalio.connectedcar.fragments.authentication;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class DonglePostflightFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  private DonglePostflightFragment target;

  public DonglePostflightFragment_ViewBinding(DonglePostflightFragment target, View source) {
    // The base binding is constructed first, with the source view's context.
    super(target, source.getContext());

    this.target = target;

    target.proceedButton = Utils.findRequiredViewAsType(source, R.id.dongle_proceed_button, "field 'proceedButton'", Button.class);
    target.rejectButton = Utils.findRequiredViewAsType(source, R.id.dongle_reject_button, "field 'rejectButton'", Button.class);
    target.serialNumberView = Utils.findRequiredViewAsType(source, R.id.dongle_postflight_device_serial_no, "field 'serialNumberView'", TextView.class);
    target.vehicleRegView = Utils.findRequiredViewAsType(source, R.id.dongle_postflight_vehicle_reg, "field 'vehicleRegView'", TextView.class);

    Context context = source.getContext();
    // The color resolves once at bind time into an int. It is a primitive, so unbind leaves it as
    // it is.
    target.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  @Override
  public void unbind() {
    DonglePostflightFragment target = this.target;
    // A repeated unbind throws here, before the base unbind could run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proceedButton = null;
    target.rejectButton = null;
    target.serialNumberView = null;
    target.vehicleRegView = null;

    // The base fields are cleared last, after this class has given up its target.
    super.unbind();
  }
}
