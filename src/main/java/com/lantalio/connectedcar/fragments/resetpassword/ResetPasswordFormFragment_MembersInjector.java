/*
 * Gives a ResetPasswordFormFragment its Tracker and FieldValidator, read from two providers stored
 * by the constructor and assigned by one static helper each.
 */
package com.lantalio.connectedcar.fragments.resetpassword;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.validators.FieldValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFormFragment_MembersInjector implements MembersInjector<ResetPasswordFormFragment> {
  private final Provider<Tracker> analyticsTrackerProvider;

  private final Provider<FieldValidator> fieldValidatorProvider;

  public ResetPasswordFormFragment_MembersInjector(
      Provider<Tracker> analyticsTrackerProvider,
      Provider<FieldValidator> fieldValidatorProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.fieldValidatorProvider = fieldValidatorProvider;
  }

  @Override
  public void injectMembers(ResetPasswordFormFragment instance) {
    // The two injections are independent and run in this order on every call, each asking its
    // provider again.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectFieldValidator(instance, fieldValidatorProvider.get());
  }

  /**
   * Writes analyticsTracker directly, replacing any earlier value.
   */
  public static void injectAnalyticsTracker(ResetPasswordFormFragment instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * The FieldValidator goes into the fragment's field named validator.
   */
  public static void injectFieldValidator(ResetPasswordFormFragment instance,
      FieldValidator fieldValidator) {
    instance.validator = fieldValidator;
  }
}
