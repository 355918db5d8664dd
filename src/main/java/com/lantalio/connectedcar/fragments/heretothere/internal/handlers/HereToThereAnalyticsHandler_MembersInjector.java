/*
 * Sets the handler's analytics field from a Tracker provider given at construction; injectMembers
 * fetches the Tracker and passes it to the static helper.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

public final class HereToThereAnalyticsHandler_MembersInjector implements dagger.MembersInjector<HereToThereAnalyticsHandler> {
  private final Provider<Tracker> analyticsProvider;

  public HereToThereAnalyticsHandler_MembersInjector(Provider<Tracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(HereToThereAnalyticsHandler instance) {
    // Overwrites any earlier value each time it is called.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(HereToThereAnalyticsHandler instance, Tracker analytics) {
    instance.analytics = analytics;
  }
}
