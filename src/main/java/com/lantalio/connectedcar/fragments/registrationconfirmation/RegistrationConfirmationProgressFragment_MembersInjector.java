/*
 * Sets a RegistrationConfirmationProgressFragment's analyticsTracker field to a Tracker fetched
 * from the provider held since construction, once per injectMembers call.
 */
package com.lantalio.connectedcar.fragments.registrationconfirmation;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationConfirmationProgressFragment_MembersInjector implements
    MembersInjector<RegistrationConfirmationProgressFragment> {
  private final Provider<Tracker> analyticsProvider;

  public RegistrationConfirmationProgressFragment_MembersInjector(Provider<Tracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(RegistrationConfirmationProgressFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Usable on its own to set the field without a provider; the value passed, including null, is
   * stored unchanged.
   */
  public static void injectAnalytics(RegistrationConfirmationProgressFragment instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
