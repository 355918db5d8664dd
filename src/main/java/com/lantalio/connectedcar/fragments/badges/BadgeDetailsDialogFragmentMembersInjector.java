package com.lantalio.connectedcar.fragments.badges;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class BadgeDetailsDialogFragmentMembersInjector
    implements b.a_2<BadgeDetailsDialogFragment> {
  public static void injectAnalytics(BadgeDetailsDialogFragment instance, Tracker analytics) {
    instance.analyticsTracker = analytics;
  }
}
