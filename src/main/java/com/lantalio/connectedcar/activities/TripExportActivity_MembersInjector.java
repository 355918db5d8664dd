/*
 * Fills the five fields a TripExportActivity depends on: settings, an analytics tracker, a trip
 * query, the top-level state coordinator and the snackbar owner. Each dependency arrives as a
 * provider in the constructor, and injectMembers resolves all five in that order. Every result is
 * written by a static setter that does a bare assignment. The setters are public, so a single
 * field can be set without building the whole injector. The activity's fields must be visible to
 * this package for the assignments to compile.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.TripQuery;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import javax.inject.Provider;

public final class TripExportActivity_MembersInjector implements dagger.MembersInjector<TripExportActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Tracker> analyticsHelperProvider;

  /**
   * The TripQuery from this provider is stored in the field tripsQuery, whose name differs from
   * the type name.
   */
  private final Provider<TripQuery> tripsQueryProvider;

  private final Provider<ToplevelCoordinator> stateCoordinatorProvider;

  private final Provider<SnackbarOwner> snackbarOwnerProvider;

  public TripExportActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<Tracker> analyticsHelperProvider,
      Provider<TripQuery> tripsQueryProvider,
      Provider<ToplevelCoordinator> stateCoordinatorProvider,
      Provider<SnackbarOwner> snackbarOwnerProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.tripsQueryProvider = tripsQueryProvider;
    this.stateCoordinatorProvider = stateCoordinatorProvider;
    this.snackbarOwnerProvider = snackbarOwnerProvider;
  }

  /**
   * Each call resolves all five providers again. If one of them throws, the fields after it keep
   * their earlier values.
   */
  @Override
  public void injectMembers(TripExportActivity instance) {
    injectSettings(instance, settingsProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectTripsQuery(instance, tripsQueryProvider.get());
    injectStateCoordinator(instance, stateCoordinatorProvider.get());
    injectSnackbarOwner(instance, snackbarOwnerProvider.get());
  }

  public static void injectSettings(TripExportActivity tripExportActivity, Settings settings) {
    tripExportActivity.settings = settings;
  }

  public static void injectAnalyticsHelper(TripExportActivity tripExportActivity, Tracker analyticsHelper) {
    tripExportActivity.analyticsHelper = analyticsHelper;
  }

  public static void injectTripsQuery(TripExportActivity tripExportActivity, TripQuery tripsQuery) {
    tripExportActivity.tripsQuery = tripsQuery;
  }

  public static void injectStateCoordinator(TripExportActivity tripExportActivity, ToplevelCoordinator stateCoordinator) {
    tripExportActivity.stateCoordinator = stateCoordinator;
  }

  public static void injectSnackbarOwner(TripExportActivity tripExportActivity, SnackbarOwner snackbarOwner) {
    tripExportActivity.snackbarOwner = snackbarOwner;
  }
}
