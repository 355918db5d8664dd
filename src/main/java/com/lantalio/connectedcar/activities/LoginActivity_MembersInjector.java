/*
 * Fills a LoginActivity with settings, an analytics tracker, a consent query and a driver id
 * query. The constructor keeps one provider per dependency, and injectMembers resolves them in
 * that order. Each result is assigned through a public static setter that performs a plain field
 * assignment with no null check. The activity's fields must therefore be reachable from this
 * package.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.ConsentQuery;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements dagger.MembersInjector<LoginActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Tracker> analyticsHelperProvider;

  /**
   * Provides a ConsentQuery, which is stored in the activity field smsAlertQuery. Search for uses
   * by that field name, not by the type.
   */
  private final Provider<ConsentQuery> smsAlertQueryProvider;

  /**
   * Provides a DriverIdQuery, which is stored in the activity field userQuery.
   */
  private final Provider<DriverIdQuery> userQueryProvider;

  public LoginActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<Tracker> analyticsHelperProvider,
      Provider<ConsentQuery> smsAlertQueryProvider,
      Provider<DriverIdQuery> userQueryProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.smsAlertQueryProvider = smsAlertQueryProvider;
    this.userQueryProvider = userQueryProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectSettings(instance, settingsProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectSmsAlertQuery(instance, smsAlertQueryProvider.get());
    injectUserQuery(instance, userQueryProvider.get());
  }

  public static void injectSettings(LoginActivity loginActivity, Settings settings) {
        loginActivity.settings = settings;
  }

  public static void injectAnalyticsHelper(LoginActivity loginActivity, Tracker analyticsHelper) {
    loginActivity.analyticsHelper = analyticsHelper;
  }

  public static void injectSmsAlertQuery(LoginActivity loginActivity, ConsentQuery smsAlertQuery) {
    loginActivity.smsAlertQuery = smsAlertQuery;
  }

  public static void injectUserQuery(LoginActivity loginActivity, DriverIdQuery userQuery) {
    loginActivity.userQuery = userQuery;
  }
}
