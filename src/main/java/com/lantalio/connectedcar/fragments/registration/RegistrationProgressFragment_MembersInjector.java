package com.lantalio.connectedcar.fragments.registration;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import dagger.MembersInjector;

public final class RegistrationProgressFragment_MembersInjector implements
    MembersInjector<RegistrationProgressFragment> {
  public static void injectAnalytics(RegistrationProgressFragment instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
