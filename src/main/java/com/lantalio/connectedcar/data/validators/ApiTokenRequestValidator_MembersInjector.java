/*
 * Sets the pattern validator field of an existing ApiTokenRequestValidator. injectMembers takes it
 * from the provider; the static method takes it as given and is what the factory calls after
 * construction.
 */
package com.lantalio.connectedcar.data.validators;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiTokenRequestValidator_MembersInjector implements MembersInjector<ApiTokenRequestValidator> {
  private final Provider<PatternValidator> patternValidatorProvider;

  public ApiTokenRequestValidator_MembersInjector(Provider<PatternValidator> patternValidatorProvider) {
    this.patternValidatorProvider = patternValidatorProvider;
  }

  @Override
  public void injectMembers(ApiTokenRequestValidator instance) {
    // Works on an already built instance and replaces any validator it held.
    injectPatternValidator(instance, patternValidatorProvider.get());
  }

  public static void injectPatternValidator(ApiTokenRequestValidator instance,
      PatternValidator patternValidator) {
    instance.patternValidator = patternValidator;
  }
}
