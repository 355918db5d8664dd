package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class DriverSummaryActivity_MembersInjector implements dagger.MembersInjector<DriverSummaryActivity> {

  public static void injectAnalyticsHelper(DriverSummaryActivity driverSummaryActivity, Tracker analyticsHelper) {
    driverSummaryActivity.analyticsHelper = analyticsHelper;
  }

}
