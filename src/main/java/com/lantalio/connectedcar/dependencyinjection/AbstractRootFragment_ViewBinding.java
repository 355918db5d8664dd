/*
 * Binds the fragment base class, which has only a resource string to bind; there are no views, so
 * unbind() does nothing.
 */
package com.lantalio.connectedcar.dependencyinjection;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.lantalio.connectedcar.R;

public class AbstractRootFragment_ViewBinding implements Unbinder {

  @Deprecated
  public AbstractRootFragment_ViewBinding(AbstractRootFragment target, View source) {
    // Delegates to the Context constructor with the source view's context.
    this(target, source.getContext());
  }

  public AbstractRootFragment_ViewBinding(AbstractRootFragment target, Context context) {
    Resources res = context.getResources();
    target.errorAlertOKButtonText = res.getString(R.string.error_alert_ok_button_title);
  }

  @Override
  public void unbind() {
  }
}
