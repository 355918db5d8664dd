package com.lantalio.connectedcar.api.errorresponse;

import com.lantalio.connectedcar.api.RetrofitProvider;

public final class ErrorResponseConverterFactory implements b.a.b_2<ErrorResponseConverter> {

    private final javax.a.a_2<RetrofitProvider> provider;

    public ErrorResponseConverterFactory(javax.a.a_2<RetrofitProvider> provider) {
        this.provider = provider;
    }

    public static ErrorResponseConverterFactory create(javax.a.a_2<RetrofitProvider> provider) {
        return new ErrorResponseConverterFactory(provider);
    }

    public ErrorResponseConverter createConverter() {
        return new ErrorResponseConverter(this.provider.get());
    }

    @Override
    public Object get() {
        return createConverter();
    }
}
