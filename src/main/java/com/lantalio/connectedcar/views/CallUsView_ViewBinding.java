/*
 * Assigns CallUsView's rootLayout from the view with id root under source, failing if it is
 * missing or not a ViewGroup, and nulls it on unbind.
 */
package com.lantalio.connectedcar.views;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class CallUsView_ViewBinding implements Unbinder {
  private CallUsView target;

  public CallUsView_ViewBinding(CallUsView target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CallUsView target = this.target;
    // Throws on a second unbind because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
  }
}
