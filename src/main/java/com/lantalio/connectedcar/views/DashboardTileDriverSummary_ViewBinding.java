/*
 * Binds DashboardTileDriverSummary's five own view fields after the parent binding has bound the
 * four base tile fields. On unbind it clears its own fields first, then lets the parent clear the
 * rest.
 */
package com.lantalio.connectedcar.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class DashboardTileDriverSummary_ViewBinding extends AbstractDashboardTile_ViewBinding {
  private DashboardTileDriverSummary target;

  public DashboardTileDriverSummary_ViewBinding(DashboardTileDriverSummary target, View source) {
    super(target, source);

    // The parent keeps its target private, so this class stores its own reference for use in
    // unbind.
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.dash_tile_loaded_image, "field 'imageView'", ImageView.class);
    target.tileDistanceCaption = Utils.findRequiredViewAsType(source, R.id.dash_tile_distance_caption, "field 'tileDistanceCaption'", TextView.class);
    target.tileTimeCaption = Utils.findRequiredViewAsType(source, R.id.dash_tile_time_caption, "field 'tileTimeCaption'", TextView.class);
    // loadedRoot and emptyRoot are plain Views, so only their presence is checked.
    target.loadedRoot = Utils.findRequiredView(source, R.id.loaded_inner_root, "field 'loadedRoot'");
    target.emptyRoot = Utils.findRequiredView(source, R.id.empty_inner_root, "field 'emptyRoot'");
  }

  @Override
  public void unbind() {
    DashboardTileDriverSummary target = this.target;
    // This check runs before super.unbind, so a second unbind throws here first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tileDistanceCaption = null;
    target.tileTimeCaption = null;
    target.loadedRoot = null;
    target.emptyRoot = null;

    super.unbind();
  }
}
