/*
 * Injects six dependencies into a DriverStatsFragment. injectMembers pulls one value from each
 * stored Provider and passes it to a static setter that assigns a single field on the fragment.
 * Several setters write fields whose names differ from the setter: the Tracker goes into tracker,
 * the DriverStatsQuery into statsRepository and the SnackbarOwner into statisticStyler.
 */
package com.lantalio.connectedcar.fragments.driverstats;

import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.DriverStatsQuery;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import javax.inject.Provider;

public final class DriverStatsFragment_MembersInjector implements dagger.MembersInjector<DriverStatsFragment> {
  private final Provider<InternetConnectivityBroadcastReceiver> connectivityReceiverProvider;

  private final Provider<Tracker> analyticsTrackerProvider;

  private final Provider<UnitConverter> unitConverterProvider;

  private final Provider<DriverStatsQuery> driverStatsQueryProvider;

  private final Provider<UiHelper> uiHelperProvider;

  private final Provider<SnackbarOwner> statisticStylerProvider;

  /**
   * Only stores the six providers; nothing is resolved until injectMembers runs. The same injector
   * can serve many fragments, calling get() again for each one.
   */
  public DriverStatsFragment_MembersInjector(
      Provider<InternetConnectivityBroadcastReceiver> connectivityReceiverProvider,
      Provider<Tracker> analyticsTrackerProvider,
      Provider<UnitConverter> unitConverterProvider,
      Provider<DriverStatsQuery> driverStatsQueryProvider,
      Provider<UiHelper> uiHelperProvider,
      Provider<SnackbarOwner> statisticStylerProvider) {
    this.connectivityReceiverProvider = connectivityReceiverProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.unitConverterProvider = unitConverterProvider;
    this.driverStatsQueryProvider = driverStatsQueryProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.statisticStylerProvider = statisticStylerProvider;
  }

  @Override
  public void injectMembers(DriverStatsFragment instance) {
    // There is one get() per field, in this order, on every call; injecting the same fragment
    // twice overwrites all six fields with whatever the providers return the second time.
    injectConnectivityReceiver(instance, connectivityReceiverProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectUnitConverter(instance, unitConverterProvider.get());
    injectDriverStatsQuery(instance, driverStatsQueryProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
    injectStatisticStyler(instance, statisticStylerProvider.get());
  }

  public static void injectConnectivityReceiver(DriverStatsFragment instance,
      InternetConnectivityBroadcastReceiver connectivityReceiver) {
    instance.connectivityReceiver = connectivityReceiver;
  }

  public static void injectAnalyticsTracker(DriverStatsFragment instance, Tracker analyticsTracker) {
    instance.tracker = analyticsTracker;
  }

  public static void injectUnitConverter(DriverStatsFragment instance, UnitConverter unitConverter) {
    instance.unitConverter = unitConverter;
  }

  public static void injectDriverStatsQuery(DriverStatsFragment instance,
      DriverStatsQuery driverStatsQuery) {
    // The DriverStatsQuery parameter is written to statsRepository. Because the field is reached
    // directly rather than through a method on the fragment, renaming either side means keeping
    // this line in step.
    instance.statsRepository = driverStatsQuery;
  }

  public static void injectUiHelper(DriverStatsFragment instance, UiHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectStatisticStyler(DriverStatsFragment instance,
      SnackbarOwner statisticStyler) {
    // The SnackbarOwner is stored under statisticStyler without any check.
    instance.statisticStyler = statisticStyler;
  }
}
