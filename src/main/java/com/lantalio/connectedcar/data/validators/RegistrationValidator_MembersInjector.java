/*
 * Fills a RegistrationValidator's patternValidator and phoneNumberValidator fields from two
 * providers, asking each provider for a value every time injectMembers runs. The static setters
 * assign the fields directly, so they can also be called on their own, and both fields must be
 * visible to this package.
 */
package com.lantalio.connectedcar.data.validators;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationValidator_MembersInjector implements MembersInjector<RegistrationValidator> {
  private final Provider<PatternValidator> patternValidatorProvider;

  private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  public RegistrationValidator_MembersInjector(Provider<PatternValidator> patternValidatorProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider) {
    this.patternValidatorProvider = patternValidatorProvider;
    this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
  }

  @Override
  public void injectMembers(RegistrationValidator instance) {
    // The pattern validator is set before the phone number validator, and neither setter checks
    // for null.
    injectPatternValidator(instance, patternValidatorProvider.get());
    injectPhoneNumberValidator(instance, phoneNumberValidatorProvider.get());
  }

  public static void injectPatternValidator(RegistrationValidator instance,
      PatternValidator patternValidator) {
    instance.patternValidator = patternValidator;
  }

  public static void injectPhoneNumberValidator(RegistrationValidator instance,
      PhoneNumberValidator phoneNumberValidator) {
    instance.phoneNumberValidator = phoneNumberValidator;
  }
}
