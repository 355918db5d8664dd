/*
 * Connects MainActivity's annotated fields to the views of its layout and resolves its bound
 * colors. unbind later clears those view fields again.
 */
package com.lantalio.connectedcar.activities;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;
import com.lantalio.connectedcar.ui.CustomClickAHBottomNavigation;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class MainActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The superclass binds its own fields first.
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id in source and casts it; a missing or wrong-type view
    // throws, with the field name in the message. The car status views are not bound here, since
    // onCreate finds them itself.
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", CustomClickAHBottomNavigation.class);
    target.dashboardToolbar = Utils.findRequiredViewAsType(source, R.id.dashboard_toolbar, "field 'dashboardToolbar'", ViewGroup.class);
    target.dashboardToolbarLoadingLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_toolbar_loading_layout, "field 'dashboardToolbarLoadingLayout'", ViewGroup.class);
    target.dashboardToolbarLoadedLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_toolbar_loaded_layout, "field 'dashboardToolbarLoadedLayout'", ViewGroup.class);
    target.dashboardTitleTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_toolbar_title, "field 'dashboardTitleTextView'", TextView.class);
    target.dashboardSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_toolbar_subtitle, "field 'dashboardSubtitleTextView'", TextView.class);
    target.dashboardNameCarTapArea = Utils.findRequiredViewAsType(source, R.id.dashboard_toolbar_name_car_layout, "field 'dashboardNameCarTapArea'", ViewGroup.class);
    target.dashboardNameCarTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_toolbar_name_car_text, "field 'dashboardNameCarTextView'", TextView.class);
    target.dashboardToolbarCallButton = Utils.findRequiredViewAsType(source, R.id.dashboard_toolbar_call, "field 'dashboardToolbarCallButton'", Button.class);

    // The colors are resolved once from the source view's context and stored as plain ints.
    Context context = source.getContext();
    target.bottomBarColor = ContextCompat.getColor(context, R.color.colorNavigationBackground);
    target.bottomBarActiveColor = ContextCompat.getColor(context, R.color.colorBottomBarActiveItem);
    target.bottomBarInactiveColor = ContextCompat.getColor(context, R.color.colorBottomBarInactiveItem);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the color ints keep their values. The superclass unbinds
    // last.
    target.bottomNavigation = null;
    target.dashboardToolbar = null;
    target.dashboardToolbarLoadingLayout = null;
    target.dashboardToolbarLoadedLayout = null;
    target.dashboardTitleTextView = null;
    target.dashboardSubtitleTextView = null;
    target.dashboardNameCarTapArea = null;
    target.dashboardNameCarTextView = null;
    target.dashboardToolbarCallButton = null;

    super.unbind();
  }
}
