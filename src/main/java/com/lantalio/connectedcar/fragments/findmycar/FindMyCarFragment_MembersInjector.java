/*
 * Fills the fragment's five @Inject fields from Dagger providers. injectMembers asks each provider
 * once per call, in a fixed order, and writes the result straight into the matching field. Each
 * static setter does the same for a single field, so fields can also be set one at a time. The
 * fragment's fields are protected, which this class can reach because it sits in the same package.
 */
package com.lantalio.connectedcar.fragments.findmycar;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.helpers.ui.PermissionsHelper;
import com.lantalio.connectedcar.ui.ActivityContext;

import dagger.MembersInjector;

import org.joda.time.DateTimeZone;

import javax.inject.Provider;

public final class FindMyCarFragment_MembersInjector
    implements MembersInjector<FindMyCarFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call takes whatever its provider
   * supplies at that moment.
   */
  private final Provider<Tracker> analyticsTrackerProvider;

  private final Provider<MapsHelper> mapsHelperProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<ActivityContext> uiHelperProvider;

  private final Provider<DateTimeZone> timeZoneProvider;

  public FindMyCarFragment_MembersInjector(
      Provider<Tracker> analyticsTrackerProvider,
      Provider<MapsHelper> mapsHelperProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<ActivityContext> uiHelperProvider,
      Provider<DateTimeZone> timeZoneProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mapsHelperProvider = mapsHelperProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public void injectMembers(FindMyCarFragment instance) {
    // No value is checked for null; whatever a provider returns is stored as is.
    setAnalyticsTracker(instance, analyticsTrackerProvider.get());
    setMapsHelper(instance, mapsHelperProvider.get());
    setPermissionsHelper(instance, permissionsHelperProvider.get());
    setUiHelper(instance, uiHelperProvider.get());
    setTimeZone(instance, timeZoneProvider.get());
  }

  public static void setAnalyticsTracker(FindMyCarFragment instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setMapsHelper(FindMyCarFragment instance, MapsHelper mapsHelper) {
    instance.mapsHelper = mapsHelper;
  }

  public static void setPermissionsHelper(FindMyCarFragment instance,
      PermissionsHelper permissionsHelper) {
    instance.permissionsHelper = permissionsHelper;
  }

  public static void setUiHelper(FindMyCarFragment instance, ActivityContext uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void setTimeZone(FindMyCarFragment instance, DateTimeZone timeZone) {
    instance.timeZone = timeZone;
  }
}
