/*
 * A single static helper that puts the analytics Tracker into OnboardingInitialPageFragment's
 * field. The fragment's onClick and onResume depend on that field.
 */
package com.lantalio.connectedcar.fragments.onboarding;

import b.a_2;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class OnboardingInitialPageFragmentInjector implements a_2<OnboardingInitialPageFragment> {
  public static void injectAnalytics(OnboardingInitialPageFragment instance, Tracker analytics) {
    instance.analytics = analytics;
  }
}
