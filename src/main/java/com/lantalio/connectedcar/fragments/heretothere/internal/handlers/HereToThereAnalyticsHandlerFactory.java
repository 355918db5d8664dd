/*
 * Builds HereToThereAnalyticsHandler instances for dependency injection: each get() makes a new
 * handler and injects a Tracker fetched from the provider at that moment, so handlers do not share
 * one cached fetch.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class HereToThereAnalyticsHandlerFactory implements dagger.internal.Factory<HereToThereAnalyticsHandler> {
  private javax.inject.Provider<Tracker> analyticsProvider;

  public HereToThereAnalyticsHandlerFactory(javax.inject.Provider<Tracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a handler with no tracker injected; a caller using this path has to inject one before
   * any event is tracked.
   */
  public static HereToThereAnalyticsHandler newInstance() {
    return new HereToThereAnalyticsHandler();
  }

  public HereToThereAnalyticsHandler createInstance() {
    HereToThereAnalyticsHandler instance = new HereToThereAnalyticsHandler();
    HereToThereAnalyticsHandler_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  @Override
  public HereToThereAnalyticsHandler get() {
    return this.createInstance();
  }
}
