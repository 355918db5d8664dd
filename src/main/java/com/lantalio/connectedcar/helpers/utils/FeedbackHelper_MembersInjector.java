/*
 * Writes a Tracker into FeedbackHelper's tracker field, either from the provider in injectMembers
 * or through the static injectTracker, which FeedbackHelperFactory calls right after construction.
 */
package com.lantalio.connectedcar.helpers.utils;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackHelper_MembersInjector implements MembersInjector<FeedbackHelper> {
  private final Provider<Tracker> trackerProvider;

  public FeedbackHelper_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(FeedbackHelper instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(FeedbackHelper instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
