/*
 * Sets the Tracker field of a DriverSummaryActivity. injectMembers fetches one instance from the
 * stored provider on every call and passes it to the static setter. The setter assigns without
 * checks, so a null from the provider leaves the field null.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

public final class DriverSummaryActivity_MembersInjector implements dagger.MembersInjector<DriverSummaryActivity> {
  private final Provider<Tracker> analyticsHelperProvider;

  public DriverSummaryActivity_MembersInjector(Provider<Tracker> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(DriverSummaryActivity instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(DriverSummaryActivity driverSummaryActivity, Tracker analyticsHelper) {
    driverSummaryActivity.analyticsHelper = analyticsHelper;
  }

}
