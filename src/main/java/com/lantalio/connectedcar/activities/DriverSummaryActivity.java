/*
 * Shows the driver summary screen. onCreate sets up the toolbar with an up arrow and a title, then
 * places a DriverSummaryFragment in the container, and every onResume reports a driving summary
 * screen view to the injected tracker.
 */
package com.lantalio.connectedcar.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.driversummary.DriverSummaryFragment;

import javax.inject.Inject;

public class DriverSummaryActivity extends AbstractRootAppCompatActivity {
  protected @Inject Tracker analyticsHelper;

  private void installFragment(@NonNull final DriverSummaryFragment fragment) {
    // replace swaps out whatever is in the container and adds nothing to the back stack.
    getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
  }

  @Override
  protected void inject(@NonNull final ConnectedCarInjector injector) {
    injector.inject(this);
  }

  @Override
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_driver_summary);
    setSupportActionBar(toolbar);
    final ActionBar actionBar = getSupportActionBar();
    // With no action bar, onCreate returns here before the title is set and before the fragment is
    // installed.
    if (actionBar == null) return;
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowTitleEnabled(true);
    setNavTitleText(R.string.driver_summary_activity_title);
    installFragment(DriverSummaryFragment.newInstance());
  }

  @Override
  public void onResume() {
    super.onResume();
    // Tracked on each resume, so returning to this screen counts again.
    analyticsHelper.trackScreenEvent(Category.OVERVIEW, Screen.DRIVING_SUMMARY);
  }
}
