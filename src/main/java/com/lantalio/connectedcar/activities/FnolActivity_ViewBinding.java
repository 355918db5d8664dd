/*
 * Binds FnolActivity's container and progress overlay views and its title string, and clears the
 * two view fields on unbind.
 */
package com.lantalio.connectedcar.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class FnolActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {
  private FnolActivity activity;

  public FnolActivity_ViewBinding(FnolActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mainContainer = Utils.findRequiredView(source, R.id.container, "field 'mainContainer'");
    activity.progressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // The title is a plain string rather than a view, so unbind leaves it in place.
    activity.activityTitle = res.getString(R.string.fnol_screen_title);
  }

  @Override
  public void unbind() {
    FnolActivity activity = this.activity;
    // Throwing on a second call keeps unbind one-shot; the activity reference is cleared before
    // the fields.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mainContainer = null;
    activity.progressLayout = null;

    super.unbind();
  }
}
