package com.lantalio.connectedcar.fragments.badges;

import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.LeaderboardRepository;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.ui.SnackbarOwner;

public final class LeaderboardFragment_MembersInjector implements dagger.MembersInjector<LeaderboardFragment> {
  public static void injectConnectivityReceiver(
      LeaderboardFragment instance, InternetConnectivityBroadcastReceiver connectivityReceiver) {
    instance.connectivityReceiver = connectivityReceiver;
  }

  public static void injectAnalytics(LeaderboardFragment instance, Tracker analytics) {
    instance.analyticsTracker = analytics;
  }

  public static void injectRepository(LeaderboardFragment instance, UnitConverter repository) {
    instance.unitConverter = repository;
  }

  public static void injectLeaderboardQuery(LeaderboardFragment instance, DeviceQuery leaderboardQuery) {
    instance.deviceQuery = leaderboardQuery;
  }

  public static void injectBadgeQuery(LeaderboardFragment instance, LeaderboardRepository badgeQuery) {
    instance.leaderboardRepository = badgeQuery;
  }

  public static void injectStatsQuery(LeaderboardFragment instance, VehicleRepository statsQuery) {
    instance.vehicleRepository = statsQuery;
  }

  public static void injectUiHelper(LeaderboardFragment instance, UiHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectUi(LeaderboardFragment instance, SnackbarOwner ui) {
    instance.snackbarOwner = ui;
  }
}
