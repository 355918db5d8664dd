/*
 * Injection factory that returns a new ErrorResponseConverter on each get, passing in the
 * RetrofitProvider its provider gives at that moment; createConverter and get build converters the
 * same way.
 */
package com.lantalio.connectedcar.api.errorresponse;

import com.lantalio.connectedcar.api.RetrofitProvider;

public final class ErrorResponseConverterFactory implements dagger.internal.Factory<ErrorResponseConverter> {

    private final javax.inject.Provider<RetrofitProvider> provider;

    public ErrorResponseConverterFactory(javax.inject.Provider<RetrofitProvider> provider) {
        this.provider = provider;
    }

    public static ErrorResponseConverterFactory create(javax.inject.Provider<RetrofitProvider> provider) {
        return new ErrorResponseConverterFactory(provider);
    }

    public ErrorResponseConverter createConverter() {
        // The provider's result is passed through as is; a null value makes every convert call
        // return null.
        return new ErrorResponseConverter(this.provider.get());
    }

    @Override
    public ErrorResponseConverter get() {
        return createConverter();
    }
}
