/*
 * Sets the analyticsTracker field of a BadgeDetailsDialogFragment from one Tracker provider.
 * injectMembers fetches a value on each call, and the static injectAnalytics writes the field
 * directly, replacing any earlier tracker.
 */
package com.lantalio.connectedcar.fragments.badges;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

public final class BadgeDetailsDialogFragment_MembersInjector
    implements dagger.MembersInjector<BadgeDetailsDialogFragment> {
  private final Provider<Tracker> analyticsProvider;

  public BadgeDetailsDialogFragment_MembersInjector(Provider<Tracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BadgeDetailsDialogFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BadgeDetailsDialogFragment instance, Tracker analytics) {
    instance.analyticsTracker = analytics;
  }
}
