/*
 * Butter Knife binding that looks up the dialog's five views by id in the inflated layout and
 * assigns them to the fragment's fields. Each findRequired call throws if a view is missing or has
 * the wrong type, naming the field in its message. unbind clears the fields again.
 */
package com.lantalio.connectedcar.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class WarningLightsDialogFragment_ViewBinding implements Unbinder {
  private WarningLightsDialogFragment target;

  public WarningLightsDialogFragment_ViewBinding(WarningLightsDialogFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id._layout_1, "field 'rootLayout'", ViewGroup.class);
    target.dismiss = Utils.findRequiredView(source, R.id.warninglight_details_dismiss, "field 'dismiss'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.warninglight_icon, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.warninglight_name, "field 'titleView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.warninglight_description, "field 'descriptionView'", TextView.class);
  }

  @Override
  public void unbind() {
    WarningLightsDialogFragment target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.dismiss = null;
    target.imageView = null;
    target.titleView = null;
    target.descriptionView = null;
  }
}
