package com.lantalio.connectedcar.fragments.resetpassword;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.validators.FieldValidator;

import dagger.MembersInjector;

public final class ResetPasswordFormFragment_MembersInjector implements MembersInjector<ResetPasswordFormFragment> {
  public static void injectAnalyticsTracker(ResetPasswordFormFragment instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectFieldValidator(ResetPasswordFormFragment instance,
      FieldValidator fieldValidator) {
    instance.fieldValidator = fieldValidator;
  }
}
