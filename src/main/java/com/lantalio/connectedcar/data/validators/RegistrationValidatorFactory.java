/*
 * Builds a RegistrationValidator: the empty constructor runs first, then its pattern validator and
 * phone number validator are set one after the other through
 * RegistrationValidator_MembersInjector. Each get() creates a new validator and asks both
 * providers afresh.
 */
package com.lantalio.connectedcar.data.validators;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegistrationValidatorFactory implements Factory<RegistrationValidator> {

    private final Provider<PatternValidator> patternValidatorProvider;

    private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

    public RegistrationValidatorFactory(Provider<PatternValidator> patternValidatorProvider, Provider<PhoneNumberValidator> phoneNumberValidatorProvider) {
        this.patternValidatorProvider = patternValidatorProvider;
        this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
    }

    @Override
    public RegistrationValidator get() {
        RegistrationValidator instance = newInstance();
        // Both fields are needed before use: isValid reads the pattern validator for e-mail and
        // password and the phone validator for the FNOL number.
        RegistrationValidator_MembersInjector.injectPatternValidator(instance, patternValidatorProvider.get());
        RegistrationValidator_MembersInjector.injectPhoneNumberValidator(instance, phoneNumberValidatorProvider.get());
        return instance;
    }

    public static RegistrationValidator newInstance() {
        return new RegistrationValidator();
    }
}
