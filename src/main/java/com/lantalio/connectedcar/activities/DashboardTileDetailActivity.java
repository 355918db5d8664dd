/*
 * Hosts one dashboard detail screen, chosen by the "initial-screen" intent extra, and feeds it
 * vehicle and device data. onCreate installs the battery health, fault codes or fuel level
 * fragment and keeps it in a weak reference as the FaultCodesDataListener. It then calls
 * requestDataReloadFromDisk, which starts a vehicle query and a device fetch side by side. Each
 * callback clears its own promise field and passes the result or error to that listener if it is
 * still alive. onStop cancels pending promises, onStart reloads when a device fetch was cut off,
 * and onNewIntent reloads when told vehicle data changed; the NavigationHost methods let the
 * hosted screen request a refresh and set the toolbar title, detail text and border.
 */
package com.lantalio.connectedcar.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.DateFormatter;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.dashboard.BatteryHealthFragment;
import com.lantalio.connectedcar.fragments.dashboard.FaultCodesDataListener;
import com.lantalio.connectedcar.fragments.dashboard.FaultCodesFragment;
import com.lantalio.connectedcar.fragments.dashboard.NavigationHost;
import com.lantalio.connectedcar.fragments.fuellevel.FuelLevelFragment;
import com.lantalio.connectedcar.fragments.toplevel.DashboardFragment;

import java.lang.ref.WeakReference;
import java.util.Date;

import javax.inject.Inject;

public class DashboardTileDetailActivity extends AbstractRootAppCompatActivity
    implements NavigationHost {
  @BindView(R.id.toolbar_border)
  protected View toolbarBorder;

  @BindString(R.string.nav_title_updating)
  protected String updatingNavTitle;

  @Inject
  protected VehicleRepository query;

  @Inject
  protected DeviceQuery deviceQuery;

  /**
   * Pending vehicle query, set when the query starts and nulled by either callback, so a non-null
   * value means a result is still outstanding and onStop has something to cancel.
   */
  TypedResultPromise<Vehicle, ApiErrorType> token;
  TypedResultPromise<Device, ApiErrorType> deviceToken;

  /**
   * Weakly held so this activity does not keep the fragment alive; stays null when the initial
   * screen matched none of the three known values, and then every result is dropped.
   */
  WeakReference<FaultCodesDataListener> notifier;

  /**
   * Gate for the last-updated detail text; set to true in onCreate and combined with the per-call
   * flag in updateNavigation.
   */
  boolean showLastUpdatedTime;

  /**
   * Set when onStop cancels a pending device fetch, so that onStart runs the reload again.
   */
  private boolean reloadOnStart;

  /**
   * Starts both requests unless a given vehicle is fresh: passing null always reloads, and so does
   * a vehicle whose lastUpdatedDate is before ten minutes ago. For example, a vehicle updated 15
   * minutes ago is before the limit, so both requests run; one updated 5 minutes ago returns early
   * and the listener gets nothing new.
   */
  private void requestDataReloadFromDisk(@Nullable Vehicle assumedVehicle) {
    boolean shouldPerformRefresh;
    org.joda.time.DateTime cacheTimeLimit;

    cacheTimeLimit = org.joda.time.DateTime.now().minusMinutes(10);
    shouldPerformRefresh =
        assumedVehicle == null
            || new org.joda.time.DateTime(assumedVehicle.lastUpdatedDate).isBefore(cacheTimeLimit);

    if (shouldPerformRefresh == false) return;

    // The vehicle and device requests run independently, so the listener may get onVehicleSelected
    // and onDeviceSelected in either order, and a failure of either one reaches it as onDataError
    // with that request's error type.
    token =
        query.observeCurrentVehicle(
            new TypedResultCallback<Vehicle, ApiErrorType>() {
              @Override
              public void handleFailure(
                  @NonNull final ApiErrorType type,
                  @NonNull TypedResultPromise message) {
                FaultCodesDataListener notifier;
                // Clearing the field first marks the request as finished, so a later onStop does
                // not cancel a completed promise.
                DashboardTileDetailActivity.this.token = null;
                // Two separate checks: the reference is null when no fragment was installed, and
                // get() returns null once the fragment has been collected.
                if (DashboardTileDetailActivity.this.notifier == null) return;
                notifier = DashboardTileDetailActivity.this.notifier.get();
                if (notifier == null) return;
                notifier.onDataError(type);
              }

              @Override
              public void handleSuccess(
                  @NonNull Vehicle vehicle,
                  @NonNull TypedResultPromise message) {
                FaultCodesDataListener notifier;
                DashboardTileDetailActivity.this.token = null;
                if (DashboardTileDetailActivity.this.notifier == null) return;
                notifier = DashboardTileDetailActivity.this.notifier.get();
                if (notifier == null) return;
                notifier.onVehicleSelected(vehicle);
              }
            });

    deviceToken =
        deviceQuery.fetchCurrentDevice(
            new TypedResultCallback<Device, ApiErrorType>() {
              @Override
              public void handleFailure(
                  @NonNull final ApiErrorType type,
                  @NonNull TypedResultPromise message) {
                FaultCodesDataListener notifier;
                DashboardTileDetailActivity.this.deviceToken = null;
                if (DashboardTileDetailActivity.this.notifier == null) return;
                notifier = DashboardTileDetailActivity.this.notifier.get();
                if (notifier == null) return;
                notifier.onDataError(type);
              }

              @Override
              public void handleSuccess(
                  @NonNull final Device device,
                  @NonNull TypedResultPromise message) {
                FaultCodesDataListener notifier;
                DashboardTileDetailActivity.this.deviceToken = null;
                if (DashboardTileDetailActivity.this.notifier == null) return;
                notifier = DashboardTileDetailActivity.this.notifier.get();
                if (notifier == null) return;
                notifier.onDeviceSelected(device);
              }
            });
  }

  /**
   * Shows the up arrow and hides the toolbar's own title; updateNavigation supplies the text
   * through setNavTitleText instead.
   */
  private void setupNavigation() {
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar == null) return;
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setDisplayShowTitleEnabled(false);
  }

  @Override
  protected void inject(@NonNull final ConnectedCarInjector injector) {
    injector.inject(this);
  }

  @Override
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dashboard_tile_detail);
    setSupportActionBar(toolbar);
    setupNavigation();
    String initialScreen;
    Intent intent;
    intent = getIntent();
    // Unknown or missing values match none of the branches below, so no fragment is installed and
    // notifier stays null.
    initialScreen = intent.getStringExtra("initial-screen");
    boolean showNotification = intent.getBooleanExtra("created-from-notification", false);
    // Milliseconds since the epoch; the default -1 and any negative value become a null Date for
    // the fragment, while 0 is kept and gives a Date at the epoch.
    long dongleCommunicatedTimeSinceEpoch =
        intent.getLongExtra("dongle-last-communicated-date", -1L);
    showLastUpdatedTime = true;
    if ("battery-health".equals(initialScreen)) {
      final BatteryHealthFragment fragment =
          BatteryHealthFragment.newInstance(
              this,
              showNotification,
              dongleCommunicatedTimeSinceEpoch < 0L
                  ? null
                  : new Date(dongleCommunicatedTimeSinceEpoch));
      // The fragment must implement FaultCodesDataListener for this to compile; this reference is
      // what the query callbacks deliver to.
      notifier = new WeakReference<FaultCodesDataListener>(fragment);
      getFragmentManager()
          .beginTransaction()
          .replace(R.id.container, fragment, "FRAGMENT_TAG_DASHBOARD_BATTERY_HEALTH")
          .commit();

    } else if ("fault-codes".equals(initialScreen)) {
      final FaultCodesFragment fragment =
          FaultCodesFragment.newInstance(
              this,
              showNotification,
              dongleCommunicatedTimeSinceEpoch < 0L
                  ? null
                  : new Date(dongleCommunicatedTimeSinceEpoch));
      notifier = new WeakReference<FaultCodesDataListener>(fragment);
      getFragmentManager()
          .beginTransaction()
          .replace(R.id.container, fragment, "FRAGMENT_TAG_DASHBOARD_FAULT_CODES")
          .commit();

    } else if ("fuel-level".equals(initialScreen)) {
      // The fuel level fragment takes no notification flag, unlike the other two.
      final FuelLevelFragment fragment =
          FuelLevelFragment.newInstance(
              this,
              dongleCommunicatedTimeSinceEpoch < 0L
                  ? null
                  : new Date(dongleCommunicatedTimeSinceEpoch));
      notifier = new WeakReference<FaultCodesDataListener>(fragment);
      getFragmentManager()
          .beginTransaction()
          .replace(R.id.container, fragment, "FRAGMENT_TAG_DASHBOARD_FUEL_LEVEL")
          .commit();
    }
    // Runs even when no fragment was installed; the results are then dropped because notifier is
    // null.
    requestDataReloadFromDisk(null);
  }

  @Override
  protected void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    // Reloads only when the new intent carries vehicle-data-updated set to true and a listener
    // exists; the activity's stored intent is not replaced, so the extras read in onCreate are
    // unaffected.
    if (intent.getBooleanExtra("vehicle-data-updated", false) == false)
      return;
    if (notifier == null) return;
    requestDataReloadFromDisk(null);
  }

  @Override
  protected void onStop() {
    if (token != null) {
      token.cancel();
      token = null;
    }
    // Only a cancelled device fetch sets reloadOnStart, so onStart repeats the reload in that
    // case.
    if (deviceToken != null) {
      deviceToken.cancel();
      deviceToken = null;
      reloadOnStart = true;
    }
    super.onStop();
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (reloadOnStart) {
      // Cleared before reloading, so the next start reloads only if another fetch is cancelled in
      // between.
      reloadOnStart = false;
      requestDataReloadFromDisk(null);
    }
  }

  @Override
  public void requestDataRefresh() {
    // The refresh is requested through the global event bus rather than by reloading here; this
    // activity reloads itself only in onCreate, onStart and onNewIntent.
    postToGlobalEventBus(new DashboardFragment.DashboardRequestRefreshEvent());
  }

  @Override
  public void setToolbarBorderVisible(boolean visible) {
    // GONE removes the border from the layout instead of leaving its space empty.
    toolbarBorder.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void updateNavigation(
      @NonNull final String title, final boolean updating, @Nullable final Date updated) {
    // Uses the activity-wide showLastUpdatedTime as the per-call flag, so the detail text then
    // depends only on updating and updated.
    updateNavigation(title, updating, updated, showLastUpdatedTime);
  }

  @Override
  public void updateNavigation(
      @NonNull final String title,
      final boolean updating,
      @Nullable final Date updated,
      final boolean showUpdatedDate) {
    setNavTitleText(title);
    // With both flags true, updating wins over a date: updating true with a non-null date still
    // shows the updating string, and updating false with a date shows nav_title_updated filled
    // with the formatted date; anything else, including a false flag or a null date, clears the
    // detail text.
    if (showLastUpdatedTime && showUpdatedDate) {
      if (updating) {
        setNavDetailText(updatingNavTitle);
        return;
      }
      if (updated != null) {
        org.joda.time.DateTime timeLimit = new org.joda.time.DateTime(updated);
        setNavDetailText(
            getString(
                R.string.nav_title_updated, DateFormatter.format(timeLimit)));
        return;
      }
    }
    setNavDetailText(null);
  }
}
