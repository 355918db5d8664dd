/*
 * Builds an ApiTokenRequestValidator in two steps: the no-argument constructor, then the pattern
 * validator set through the members injector. Each get() makes a new validator and asks the
 * provider again.
 */
package com.lantalio.connectedcar.data.validators;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiTokenRequestValidatorFactory implements Factory<ApiTokenRequestValidator> {

    private final Provider<PatternValidator> patternValidatorProvider;

    public ApiTokenRequestValidatorFactory(Provider<PatternValidator> patternValidatorProvider) {
        this.patternValidatorProvider = patternValidatorProvider;
    }

    @Override
    public ApiTokenRequestValidator get() {
        ApiTokenRequestValidator instance = newInstance();
        // Without this step patternValidator stays null, and every validate call dereferences it.
        ApiTokenRequestValidator_MembersInjector.injectPatternValidator(instance, patternValidatorProvider.get());
        return instance;
    }

    public static ApiTokenRequestValidator newInstance() {
        return new ApiTokenRequestValidator();
    }
}
