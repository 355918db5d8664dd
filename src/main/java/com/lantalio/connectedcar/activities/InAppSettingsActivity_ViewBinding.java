/*
 * Binds the required progress_layout view onto InAppSettingsActivity and clears it on unbind. A
 * second unbind throws because the activity reference is nulled first, and the base binding is
 * unbound last.
 */
package com.lantalio.connectedcar.activities;

import android.view.View;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class InAppSettingsActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {
  private InAppSettingsActivity activity;

  public InAppSettingsActivity_ViewBinding(InAppSettingsActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.progressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
  }

  @Override
  public void unbind() {
    InAppSettingsActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.progressLayout = null;

    super.unbind();
  }
}
