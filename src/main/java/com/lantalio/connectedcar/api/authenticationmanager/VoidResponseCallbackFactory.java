package com.lantalio.connectedcar.api.authenticationmanager;

import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;

public final class VoidResponseCallbackFactory implements b.a.b_2<VoidResponseCallback>  {

    private final javax.a.a_2<ErrorResponseConverter> errorConverterProvider;

    public VoidResponseCallbackFactory(javax.a.a_2<ErrorResponseConverter> errorConverterProvider) {
        this.errorConverterProvider = errorConverterProvider;
    }

    public static VoidResponseCallbackFactory create(javax.a.a_2<ErrorResponseConverter> errorConverterProvider) {
        return new VoidResponseCallbackFactory(errorConverterProvider);
    }

    public VoidResponseCallback createCallback() {
        return new VoidResponseCallback(this.errorConverterProvider.get());
    }

    @Override
    public Object get() {
        return createCallback();
    }
}
