package com.lantalio.connectedcar.fragments.registrationconfirmation;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import dagger.MembersInjector;

public final class RegistrationConfirmationSuccessFragment_MembersInjector implements
    MembersInjector<RegistrationConfirmationSuccessFragment> {
  public static void injectSettings(RegistrationConfirmationSuccessFragment instance,
      Settings settings) {
    instance.settings = settings;
  }

  public static void injectAnalytics(RegistrationConfirmationSuccessFragment instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
