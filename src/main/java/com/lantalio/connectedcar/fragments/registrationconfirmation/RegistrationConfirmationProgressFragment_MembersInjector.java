package com.lantalio.connectedcar.fragments.registrationconfirmation;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import dagger.MembersInjector;

public final class RegistrationConfirmationProgressFragment_MembersInjector implements
    MembersInjector<RegistrationConfirmationProgressFragment> {
  public static void injectAnalytics(RegistrationConfirmationProgressFragment instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
