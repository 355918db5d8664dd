/*
 * Binds the list fragment base class for ButterKnife. The empty and progress layouts are looked up
 * as optional, so a missing id leaves the field null, and two strings are resolved from resources.
 * unbind() nulls only the views and throws IllegalStateException when called again.
 */
package com.lantalio.connectedcar.dependencyinjection;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class AbstractRootListFragment_ViewBinding implements Unbinder {
  private AbstractRootListFragment target;

  public AbstractRootListFragment_ViewBinding(AbstractRootListFragment target, View source) {
    this.target = target;

    // A null layout is allowed here because setViewVisibility skips null views.
    target.emptyLayout = Utils.findOptionalViewAsType(source, R.id.list_empty, "field 'emptyLayout'", ViewGroup.class);
    target.progressLayout = Utils.findOptionalViewAsType(source, android.R.id.progress, "field 'progressLayout'", ViewGroup.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorUnknownText = res.getString(R.string.error_unknown_root);
    target.errorAlertOKButtonText = res.getString(R.string.error_alert_ok_button_title);
  }

  @Override
  public void unbind() {
    AbstractRootListFragment target = this.target;
    // The target is cleared before the fields, so repeated unbinding is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.progressLayout = null;
  }
}
