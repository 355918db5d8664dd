/*
 * Binder for a WarningLightsView: the constructor finds the root, image and title views in source
 * and stores them in the view's fields, and unbind nulls them.
 */
package com.lantalio.connectedcar.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class WarningLightsView_ViewBinding implements Unbinder {
  private WarningLightsView target;

  public WarningLightsView_ViewBinding(WarningLightsView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.warninglights_root, "field 'rootLayout'", ViewGroup.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.warninglights_image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.warninglights_title, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    WarningLightsView target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imageView = null;
    target.textView = null;
  }
}
