/*
 * Assigns the analytics Tracker straight to a DonglePreflightFragment's field, which the screen
 * and button tracking calls read.
 */
package com.lantalio.connectedcar.fragments.authentication;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

/**
 * Each injectMembers call asks the Tracker provider for one value and stores it. When the provider
 * is AnalyticsHelperFactory, each fragment gets a new AnalyticsHelperImpl, and all of them share
 * the module's ANALYTICS_CONFIG.
 */
public final class DonglePreflightFragment_MembersInjector implements dagger.MembersInjector<DonglePreflightFragment> {
  private final Provider<Tracker> analyticsTrackerProvider;

  public DonglePreflightFragment_MembersInjector(Provider<Tracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(DonglePreflightFragment instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * Static, so a tracker can be set without an injector instance.
   */
  public static void injectAnalyticsTracker(DonglePreflightFragment instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
