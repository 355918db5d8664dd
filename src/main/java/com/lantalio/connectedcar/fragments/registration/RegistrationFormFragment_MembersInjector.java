package com.lantalio.connectedcar.fragments.registration;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.validators.RegistrationValidator;

import dagger.MembersInjector;

public final class RegistrationFormFragment_MembersInjector implements
    MembersInjector<RegistrationFormFragment> {
  public static void injectAnalytics(RegistrationFormFragment instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectValidator(RegistrationFormFragment instance,
      RegistrationValidator validator) {
    instance.validator = validator;
  }
}
