/*
 * Stores a Tracker provider and, when injectMembers runs, assigns one fetched Tracker to the
 * RegistrationCheckEmailFragment's analyticsTracker field through the static helper.
 */
package com.lantalio.connectedcar.fragments.registration;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

public final class RegistrationCheckEmailFragment_MembersInjector
    implements dagger.MembersInjector<RegistrationCheckEmailFragment> {
  private final Provider<Tracker> analyticsTrackerProvider;

  public RegistrationCheckEmailFragment_MembersInjector(Provider<Tracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(RegistrationCheckEmailFragment instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * Assigns directly, so the field must be visible from this package; a second call replaces the
   * first Tracker.
   */
  public static void injectAnalyticsTracker(RegistrationCheckEmailFragment instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
    }
}
