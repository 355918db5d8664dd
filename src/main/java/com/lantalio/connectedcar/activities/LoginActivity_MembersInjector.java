package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.ConsentQuery;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;

public final class LoginActivity_MembersInjector implements dagger.MembersInjector<LoginActivity> {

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
