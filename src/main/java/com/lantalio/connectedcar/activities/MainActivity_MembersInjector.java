package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.helpers.pushes.NotificationsHelper;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;
import com.lantalio.connectedcar.ui.SnackbarOwner;

public final class MainActivity_MembersInjector implements dagger.MembersInjector<MainActivity> {

  public static void injectSettings(MainActivity mainActivity, Settings settings) {
    mainActivity.settings = settings;
  }

  public static void injectAnalyticsHelper(MainActivity mainActivity, Tracker analyticsHelper) {
    mainActivity.analyticsHelper = analyticsHelper;
  }

  public static void injectNotificationsHelper(MainActivity mainActivity, NotificationsHelper notificationsHelper) {
    mainActivity.notificationsHelper = notificationsHelper;
  }

  public static void injectUserQuery(MainActivity mainActivity, DriverIdQuery userQuery) {
    mainActivity.userQuery = userQuery;
  }

  public static void injectSnackbarOwner(MainActivity mainActivity, SnackbarOwner snackbarOwner) {
    mainActivity.snackbarOwner = snackbarOwner;
  }
}
