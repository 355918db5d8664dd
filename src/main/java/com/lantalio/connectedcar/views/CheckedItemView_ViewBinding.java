/*
 * Assigns CheckedItemView's rootLayout and textView from the views with matching ids under source,
 * checking each type, and nulls both on unbind.
 */
package com.lantalio.connectedcar.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class CheckedItemView_ViewBinding implements Unbinder {
  private CheckedItemView target;

  public CheckedItemView_ViewBinding(CheckedItemView target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ViewGroup.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.checkview_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckedItemView target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.textView = null;
  }
}
