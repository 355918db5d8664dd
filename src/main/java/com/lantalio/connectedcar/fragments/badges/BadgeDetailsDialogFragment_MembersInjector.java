package com.lantalio.connectedcar.fragments.badges;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class BadgeDetailsDialogFragment_MembersInjector
    implements dagger.MembersInjector<BadgeDetailsDialogFragment> {
  public static void injectAnalytics(BadgeDetailsDialogFragment instance, Tracker analytics) {
    instance.analyticsTracker = analytics;
  }
}
