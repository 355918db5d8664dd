/*
 * Assigns BadgeShareView's image, name and description fields from the views with matching ids
 * under source, checking each against its declared type, and nulls them on unbind. A missing id
 * makes the constructor fail.
 */
package com.lantalio.connectedcar.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class BadgeShareView_ViewBinding implements Unbinder {
  private BadgeShareView target;

  public BadgeShareView_ViewBinding(BadgeShareView target, View source) {
    this.target = target;

    target.badgeImageView = Utils.findRequiredViewAsType(source, R.id.badge_share_image, "field 'badgeImageView'", ImageView.class);
    target.badgeName = Utils.findRequiredViewAsType(source, R.id.badge_share_name, "field 'badgeName'", CustomFontTextView.class);
    target.badgeDescription = Utils.findRequiredViewAsType(source, R.id.badge_share_description, "field 'badgeDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    BadgeShareView target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badgeImageView = null;
    target.badgeName = null;
    target.badgeDescription = null;
  }
}
