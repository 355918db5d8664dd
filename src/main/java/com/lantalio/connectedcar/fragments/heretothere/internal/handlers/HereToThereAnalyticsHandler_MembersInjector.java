package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class HereToThereAnalyticsHandler_MembersInjector implements dagger.MembersInjector<HereToThereAnalyticsHandler> {

  public static void injectAnalytics(HereToThereAnalyticsHandler instance, Tracker analytics) {
    instance.analytics = analytics;
  }
}
