package com.lantalio.connectedcar.data.validators;

import dagger.internal.Factory;

public final class ApiTokenRequestValidatorFactory implements Factory<ApiTokenRequestValidator> {

    @Override
    public ApiTokenRequestValidator get() {
        return newInstance();
    }

    public static ApiTokenRequestValidator newInstance() {
        return new ApiTokenRequestValidator();
    }
}
