/*
 * Injects two dependencies into a RegistrationConfirmationSuccessFragment: Settings into its
 * settings field and a Tracker into analyticsTracker, each fetched from its own provider by
 * injectMembers.
 */
package com.lantalio.connectedcar.fragments.registrationconfirmation;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationConfirmationSuccessFragment_MembersInjector implements
    MembersInjector<RegistrationConfirmationSuccessFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Tracker> analyticsProvider;

  public RegistrationConfirmationSuccessFragment_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<Tracker> analyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(RegistrationConfirmationSuccessFragment instance) {
    // Settings is assigned before the Tracker, but neither helper reads the other field, so
    // swapping the two lines changes nothing.
    injectSettings(instance, settingsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectSettings(RegistrationConfirmationSuccessFragment instance,
      Settings settings) {
    instance.settings = settings;
  }

  /**
   * Overwrites analyticsTracker with the given Tracker each time it is called.
   */
  public static void injectAnalytics(RegistrationConfirmationSuccessFragment instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
