/*
 * Sets a FieldValidator's patternValidator, the one dependency its validate method uses.
 * injectMembers takes it from the provider, while the static method takes it as given and is what
 * FieldValidatorFactory calls.
 */
package com.lantalio.connectedcar.data.validators;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FieldValidator_MembersInjector implements MembersInjector<FieldValidator> {
  private final Provider<PatternValidator> patternValidatorProvider;

  public FieldValidator_MembersInjector(Provider<PatternValidator> patternValidatorProvider) {
    this.patternValidatorProvider = patternValidatorProvider;
  }

  @Override
  public void injectMembers(FieldValidator instance) {
    injectPatternValidator(instance, patternValidatorProvider.get());
  }

  public static void injectPatternValidator(FieldValidator instance, PatternValidator patternValidator) {
    instance.patternValidator = patternValidator;
  }
}
