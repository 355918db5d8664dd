/*
 * A single static helper that puts the analytics Tracker into OnboardingInitialPageFragment's
 * field. The fragment's onClick and onResume depend on that field.
 */
package com.lantalio.connectedcar.fragments.onboarding;

import dagger.MembersInjector;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

public final class OnboardingInitialPageFragment_MembersInjector implements MembersInjector<OnboardingInitialPageFragment> {
  private final Provider<Tracker> analyticsProvider;

  public OnboardingInitialPageFragment_MembersInjector(Provider<Tracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(OnboardingInitialPageFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(OnboardingInitialPageFragment instance, Tracker analytics) {
    instance.analytics = analytics;
  }
}
