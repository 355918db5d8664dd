/*
 * Injects five collaborators into MainActivity: settings, an analytics tracker, a notifications
 * helper, a driver id query and the snackbar owner. The constructor stores one provider for each.
 * injectMembers calls get() on all of them in that order and passes each result to a public static
 * setter that writes the matching field. Nothing is cached here; each injectMembers call asks the
 * providers again, and the providers decide whether that returns the same or new objects.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.helpers.pushes.NotificationsHelper;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements dagger.MembersInjector<MainActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Tracker> analyticsHelperProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  /**
   * The DriverIdQuery from this provider is stored in the field named userQuery.
   */
  private final Provider<DriverIdQuery> userQueryProvider;

  private final Provider<SnackbarOwner> snackbarOwnerProvider;

  public MainActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<Tracker> analyticsHelperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<DriverIdQuery> userQueryProvider,
      Provider<SnackbarOwner> snackbarOwnerProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.userQueryProvider = userQueryProvider;
    this.snackbarOwnerProvider = snackbarOwnerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectSettings(instance, settingsProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectNotificationsHelper(instance, notificationsHelperProvider.get());
    injectUserQuery(instance, userQueryProvider.get());
    // The snackbar owner is set last, so if an earlier provider's get() throws, this field is
    // never assigned.
    injectSnackbarOwner(instance, snackbarOwnerProvider.get());
  }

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
