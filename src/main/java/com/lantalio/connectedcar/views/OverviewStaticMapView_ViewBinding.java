/*
 * Connects an OverviewStaticMapView to the map image, the pin image and the error container inside
 * it; ButterKnife.bind(this) in that view's initialize reaches this constructor. A lookup throws,
 * naming the quoted field, if its id is missing or the image views are of the wrong class. unbind
 * nulls the fields once and throws on a second call.
 */
package com.lantalio.connectedcar.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class OverviewStaticMapView_ViewBinding implements Unbinder {
  private OverviewStaticMapView target;

  public OverviewStaticMapView_ViewBinding(OverviewStaticMapView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.static_map_imageview, "field 'imageView'", ImageView.class);
    target.annotationView = Utils.findRequiredViewAsType(source, R.id.static_map_annotationview, "field 'annotationView'", ImageView.class);
    target.errorTextContainer = Utils.findRequiredView(source, R.id.static_map_error_textview_container, "field 'errorTextContainer'");
  }

  @Override
  public void unbind() {
    OverviewStaticMapView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.annotationView = null;
    target.errorTextContainer = null;
  }
}
