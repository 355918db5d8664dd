package com.lantalio.connectedcar.fragments.registration;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class RegistrationCheckEmailFragment_MembersInjector
    implements dagger.MembersInjector<RegistrationCheckEmailFragment> {
  public static void injectAnalyticsTracker(RegistrationCheckEmailFragment instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
    }
}
