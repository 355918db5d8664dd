/*
 * Copies a Tracker and an ApiTokenRequestValidator from two Providers into a
 * ResetPasswordUpdateFormFragment. Each injectMembers call asks each provider once, tracker first,
 * then validator.
 */
package com.lantalio.connectedcar.fragments.resetpassword;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.validators.ApiTokenRequestValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordUpdateFormFragment_MembersInjector implements MembersInjector<ResetPasswordUpdateFormFragment> {
  private final Provider<Tracker> analyticsTrackerProvider;

  private final Provider<ApiTokenRequestValidator> passwordValidatorProvider;

  public ResetPasswordUpdateFormFragment_MembersInjector(
      Provider<Tracker> analyticsTrackerProvider,
      Provider<ApiTokenRequestValidator> passwordValidatorProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
  }

  @Override
  public void injectMembers(ResetPasswordUpdateFormFragment instance) {
    // Both get() calls run again on every injection, so a second call reassigns both fields with
    // whatever the providers return at that time.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectPasswordValidator(instance, passwordValidatorProvider.get());
  }

  public static void injectAnalyticsTracker(ResetPasswordUpdateFormFragment instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * The value goes to the fragment field named validator, not passwordValidator, so renaming that
   * field means changing this assignment.
   */
  public static void injectPasswordValidator(ResetPasswordUpdateFormFragment instance,
      ApiTokenRequestValidator passwordValidator) {
    instance.validator = passwordValidator;
  }
}
