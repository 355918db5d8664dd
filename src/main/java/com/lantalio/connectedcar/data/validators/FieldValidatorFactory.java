/*
 * Creates a FieldValidator with its plain constructor, then sets its pattern validator through
 * FieldValidator_MembersInjector. Every get() gives a new validator.
 */
package com.lantalio.connectedcar.data.validators;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FieldValidatorFactory implements Factory<FieldValidator> {

    private final Provider<PatternValidator> patternValidatorProvider;

    public FieldValidatorFactory(Provider<PatternValidator> patternValidatorProvider) {
        this.patternValidatorProvider = patternValidatorProvider;
    }

    @Override
    public FieldValidator get() {
        FieldValidator instance = newInstance();
        // Must follow construction, because validate reads this field.
        FieldValidator_MembersInjector.injectPatternValidator(instance, patternValidatorProvider.get());
        return instance;
    }

    public static FieldValidator newInstance() {
        return new FieldValidator();
    }
}
