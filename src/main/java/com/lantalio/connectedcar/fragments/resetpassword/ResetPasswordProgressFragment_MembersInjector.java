/*
 * Holds a Tracker provider and, whenever injectMembers runs, assigns the fetched Tracker to a
 * ResetPasswordProgressFragment's analyticsTracker field via the static helper.
 */
package com.lantalio.connectedcar.fragments.resetpassword;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordProgressFragment_MembersInjector implements MembersInjector<ResetPasswordProgressFragment> {
  private final Provider<Tracker> analyticsTrackerProvider;

  public ResetPasswordProgressFragment_MembersInjector(Provider<Tracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(ResetPasswordProgressFragment instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * Callable without an injector instance; it assigns the field directly and replaces any earlier
   * Tracker.
   */
  public static void injectAnalyticsTracker(ResetPasswordProgressFragment instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
