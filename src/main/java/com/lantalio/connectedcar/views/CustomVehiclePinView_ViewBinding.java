/*
 * Assigns CustomVehiclePinView's badgeImageView from custom_vehicle_pin_image under source,
 * failing unless that view is a CircleImageView, and nulls the field on unbind.
 */
package com.lantalio.connectedcar.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.ui.CircleImageView;

public class CustomVehiclePinView_ViewBinding implements Unbinder {
  private CustomVehiclePinView target;

  public CustomVehiclePinView_ViewBinding(CustomVehiclePinView target, View source) {
    // target is kept so that unbind can later reach the same view's field.
    this.target = target;

    target.badgeImageView = Utils.findRequiredViewAsType(source, R.id.custom_vehicle_pin_image, "field 'badgeImageView'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CustomVehiclePinView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badgeImageView = null;
  }
}
