package com.lantalio.connectedcar.data.validators;

import dagger.internal.Factory;

public final class FieldValidatorFactory implements Factory<FieldValidator> {

    @Override
    public FieldValidator get() {
        return newInstance();
    }

    public static FieldValidator newInstance() {
        return new FieldValidator();
    }
}
