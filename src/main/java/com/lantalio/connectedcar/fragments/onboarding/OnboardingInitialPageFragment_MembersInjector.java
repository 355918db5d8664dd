/*
 * A single static helper that puts the analytics Tracker into OnboardingInitialPageFragment's
 * field. The fragment's onClick and onResume depend on that field.
 */
package com.lantalio.connectedcar.fragments.onboarding;

import dagger.MembersInjector;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class OnboardingInitialPageFragment_MembersInjector implements MembersInjector<OnboardingInitialPageFragment> {
  public static void injectAnalytics(OnboardingInitialPageFragment instance, Tracker analytics) {
    instance.analytics = analytics;
  }
}
