package com.lantalio.connectedcar.fragments.resetpassword;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import dagger.MembersInjector;

public final class ResetPasswordProgressFragment_MembersInjector implements MembersInjector<ResetPasswordProgressFragment> {
  public static void injectAnalyticsTracker(ResetPasswordProgressFragment instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
