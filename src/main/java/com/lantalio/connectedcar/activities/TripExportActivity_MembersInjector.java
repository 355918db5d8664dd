package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.TripQuery;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.ui.SnackbarOwner;

public final class TripExportActivity_MembersInjector implements dagger.MembersInjector<TripExportActivity> {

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
