/*
 * Fills two fields of a RegistrationFormFragment, analyticsTracker and validator, from a Tracker
 * provider and a RegistrationValidator provider kept by the constructor.
 */
package com.lantalio.connectedcar.fragments.registration;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.validators.RegistrationValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFormFragment_MembersInjector implements
    MembersInjector<RegistrationFormFragment> {
  private final Provider<Tracker> analyticsProvider;

  private final Provider<RegistrationValidator> validatorProvider;

  public RegistrationFormFragment_MembersInjector(
      Provider<Tracker> analyticsProvider,
      Provider<RegistrationValidator> validatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public void injectMembers(RegistrationFormFragment instance) {
    // Each helper sets one field, so the Tracker and validator may be assigned in either order;
    // both providers are read on every call.
    injectAnalytics(instance, analyticsProvider.get());
    injectValidator(instance, validatorProvider.get());
  }

  /**
   * injectAnalytics writes the field named analyticsTracker, not one named analytics.
   */
  public static void injectAnalytics(RegistrationFormFragment instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectValidator(RegistrationFormFragment instance,
      RegistrationValidator validator) {
    instance.validator = validator;
  }
}
