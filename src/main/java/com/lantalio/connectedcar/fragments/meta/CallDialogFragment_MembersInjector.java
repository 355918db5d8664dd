/*
 * Supplies CallDialogFragment with the Tracker its call button reports clicks to, reading it from
 * the stored provider when injectMembers runs.
 */
package com.lantalio.connectedcar.fragments.meta;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallDialogFragment_MembersInjector implements MembersInjector<CallDialogFragment> {
  private final Provider<Tracker> trackerProvider;

  public CallDialogFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(CallDialogFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Must run before the call button is tapped, since its click handler uses this field without a
   * null check.
   */
  public static void injectTracker(CallDialogFragment instance, Tracker tracker) {
    instance.analyticsTracker = tracker;
  }
}
