/*
 * Gives a RegistrationProgressFragment its Tracker: the constructor keeps a provider, and
 * injectMembers reads it and passes the result to the static helper.
 */
package com.lantalio.connectedcar.fragments.registration;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationProgressFragment_MembersInjector implements
    MembersInjector<RegistrationProgressFragment> {
  private final Provider<Tracker> analyticsProvider;

  public RegistrationProgressFragment_MembersInjector(Provider<Tracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(RegistrationProgressFragment instance) {
    // Queries the provider on each call.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns analyticsTracker directly and overwrites any earlier Tracker.
   */
  public static void injectAnalytics(RegistrationProgressFragment instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
