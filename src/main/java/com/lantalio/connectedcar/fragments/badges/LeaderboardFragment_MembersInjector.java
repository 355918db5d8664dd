/*
 * Fills eight fields of a LeaderboardFragment from eight providers, pulling one value from each in
 * turn every time injectMembers runs and passing it to the matching static setter. The setters
 * write package-visible fields directly. Several setter and provider names differ from the field
 * they write, so the assignment in each setter, not its name, shows which field changes. A
 * provider that throws midway leaves the earlier fields set and the later ones unchanged.
 */
package com.lantalio.connectedcar.fragments.badges;

import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.LeaderboardRepository;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import javax.inject.Provider;

public final class LeaderboardFragment_MembersInjector implements dagger.MembersInjector<LeaderboardFragment> {
  private final Provider<InternetConnectivityBroadcastReceiver> connectivityReceiverProvider;

  private final Provider<Tracker> analyticsProvider;

  private final Provider<UnitConverter> repositoryProvider;

  private final Provider<DeviceQuery> leaderboardQueryProvider;

  private final Provider<LeaderboardRepository> badgeQueryProvider;

  private final Provider<VehicleRepository> statsQueryProvider;

  private final Provider<UiHelper> uiHelperProvider;

  private final Provider<SnackbarOwner> uiProvider;

  public LeaderboardFragment_MembersInjector(
      Provider<InternetConnectivityBroadcastReceiver> connectivityReceiverProvider,
      Provider<Tracker> analyticsProvider,
      Provider<UnitConverter> repositoryProvider,
      Provider<DeviceQuery> leaderboardQueryProvider,
      Provider<LeaderboardRepository> badgeQueryProvider,
      Provider<VehicleRepository> statsQueryProvider,
      Provider<UiHelper> uiHelperProvider,
      Provider<SnackbarOwner> uiProvider) {
    this.connectivityReceiverProvider = connectivityReceiverProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.leaderboardQueryProvider = leaderboardQueryProvider;
    this.badgeQueryProvider = badgeQueryProvider;
    this.statsQueryProvider = statsQueryProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.uiProvider = uiProvider;
  }

  @Override
  public void injectMembers(LeaderboardFragment instance) {
    // Assignment order is receiver, tracker, unit converter, device query, leaderboard repository,
    // vehicle repository, UI helper, then snackbar owner. Each get() runs just before its setter,
    // so no provider is asked for a value after an earlier one has thrown.
    injectConnectivityReceiver(instance, connectivityReceiverProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectLeaderboardQuery(instance, leaderboardQueryProvider.get());
    injectBadgeQuery(instance, badgeQueryProvider.get());
    injectStatsQuery(instance, statsQueryProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
    injectUi(instance, uiProvider.get());
  }

  public static void injectConnectivityReceiver(
      LeaderboardFragment instance, InternetConnectivityBroadcastReceiver connectivityReceiver) {
    instance.connectivityReceiver = connectivityReceiver;
  }

  /**
   * The Tracker is stored in the field named tracker.
   */
  public static void injectAnalytics(LeaderboardFragment instance, Tracker analytics) {
    instance.tracker = analytics;
  }

  /**
   * The value from repositoryProvider is a UnitConverter and goes into the unitConverter field.
   */
  public static void injectRepository(LeaderboardFragment instance, UnitConverter repository) {
    instance.unitConverter = repository;
  }

  /**
   * The DeviceQuery from leaderboardQueryProvider goes into the deviceQuery field.
   */
  public static void injectLeaderboardQuery(LeaderboardFragment instance, DeviceQuery leaderboardQuery) {
    instance.deviceQuery = leaderboardQuery;
  }

  /**
   * The LeaderboardRepository from badgeQueryProvider goes into leaderboardRepository.
   */
  public static void injectBadgeQuery(LeaderboardFragment instance, LeaderboardRepository badgeQuery) {
    instance.leaderboardRepository = badgeQuery;
  }

  /**
   * The VehicleRepository from statsQueryProvider goes into vehicleRepository.
   */
  public static void injectStatsQuery(LeaderboardFragment instance, VehicleRepository statsQuery) {
    instance.vehicleRepository = statsQuery;
  }

  public static void injectUiHelper(LeaderboardFragment instance, UiHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  /**
   * The SnackbarOwner from uiProvider goes into the snackbarOwner field.
   */
  public static void injectUi(LeaderboardFragment instance, SnackbarOwner ui) {
    instance.snackbarOwner = ui;
  }
}
