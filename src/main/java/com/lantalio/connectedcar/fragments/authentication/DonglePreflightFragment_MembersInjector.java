/*
 * Assigns the analytics Tracker straight to a DonglePreflightFragment's field, which the screen
 * and button tracking calls read.
 */
package com.lantalio.connectedcar.fragments.authentication;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class DonglePreflightFragment_MembersInjector implements dagger.MembersInjector<DonglePreflightFragment> {

  public static void injectAnalyticsTracker(DonglePreflightFragment instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
