package com.lantalio.connectedcar.fragments.resetpassword;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.validators.ApiTokenRequestValidator;

import dagger.MembersInjector;

public final class ResetPasswordUpdateFormFragment_MembersInjector implements MembersInjector<ResetPasswordUpdateFormFragment> {
  public static void injectAnalyticsTracker(ResetPasswordUpdateFormFragment instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPasswordValidator(ResetPasswordUpdateFormFragment instance,
      ApiTokenRequestValidator passwordValidator) {
    instance.passwordValidator = passwordValidator;
  }
}
