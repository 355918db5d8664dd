package com.lantalio.connectedcar.data.validators;

import dagger.internal.Factory;

public final class RegistrationValidatorFactory implements Factory<RegistrationValidator> {

    @Override
    public RegistrationValidator get() {
        return newInstance();
    }

    public static RegistrationValidator newInstance() {
        return new RegistrationValidator();
    }
}
