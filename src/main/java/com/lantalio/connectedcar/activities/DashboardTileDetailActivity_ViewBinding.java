/*
 * Binds DashboardTileDetailActivity's fields after the base class binding: the constructor looks
 * up the toolbar border view and reads the updating title string into the activity, and unbind
 * clears the view field exactly once.
 */
package com.lantalio.connectedcar.activities;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class DashboardTileDetailActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {
  private DashboardTileDetailActivity target;

  @UiThread
  public DashboardTileDetailActivity_ViewBinding(DashboardTileDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarBorder = Utils.findRequiredView(source, R.id.toolbar_border, "field 'toolbarBorder'");
    Resources res = source.getContext().getResources();
    target.updatingNavTitle = res.getString(R.string.nav_title_updating);
  }

  @Override
  public void unbind() {
    DashboardTileDetailActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBorder = null;

    super.unbind();
  }
}
