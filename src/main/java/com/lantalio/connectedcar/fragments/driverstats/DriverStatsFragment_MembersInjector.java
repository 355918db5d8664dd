package com.lantalio.connectedcar.fragments.driverstats;

import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.DriverStatsQuery;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.ui.SnackbarOwner;

public final class DriverStatsFragment_MembersInjector implements dagger.MembersInjector<DriverStatsFragment> {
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
    instance.statsRepository = driverStatsQuery;
  }

  public static void injectUiHelper(DriverStatsFragment instance, UiHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectStatisticStyler(DriverStatsFragment instance,
      SnackbarOwner statisticStyler) {
    instance.statisticStyler = statisticStyler;
  }
}
