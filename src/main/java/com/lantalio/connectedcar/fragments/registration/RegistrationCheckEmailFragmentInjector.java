package com.lantalio.connectedcar.fragments.registration;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class RegistrationCheckEmailFragmentInjector
    implements dagger.MembersInjector<RegistrationCheckEmailFragment> {
  public static void injectAnalyticsTracker(RegistrationCheckEmailFragment instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
    }
}
