/*
 * Wires an AbstractDashboardTile's four view fields to the views with matching ids under source,
 * and clears them again on unbind. The constructor fails if any id is missing or has the wrong
 * type, and unbind may run only once.
 */
package com.lantalio.connectedcar.views;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class AbstractDashboardTile_ViewBinding implements Unbinder {
  private AbstractDashboardTile target;

  public AbstractDashboardTile_ViewBinding(AbstractDashboardTile target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ViewGroup.class);
    target.activeRootLayout = Utils.findRequiredViewAsType(source, R.id.active_root, "field 'activeRootLayout'", ViewGroup.class);
    // The border fields are plain Views, so only their presence is checked, not their type.
    target.legacyAndroid4XBorder = Utils.findRequiredView(source, R.id.dash_tile_border, "field 'legacyAndroid4XBorder'");
    target.legacyAndroid4XActiveBorder = Utils.findRequiredView(source, R.id.dash_tile_active_border, "field 'legacyAndroid4XActiveBorder'");
  }

  @Override
  public void unbind() {
    AbstractDashboardTile target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind throws instead of
    // quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.activeRootLayout = null;
    target.legacyAndroid4XBorder = null;
    target.legacyAndroid4XActiveBorder = null;
  }
}
