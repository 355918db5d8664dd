package com.lantalio.connectedcar.api.authenticationmanager;

import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;

public final class StrictVoidResponseCallbackFactory implements b.a.b_2<StrictVoidResponseCallback>  {

    private final javax.a.a_2<ErrorResponseConverter> errorConverterProvider;

    public StrictVoidResponseCallbackFactory(javax.a.a_2<ErrorResponseConverter> errorConverterProvider) {
        this.errorConverterProvider = errorConverterProvider;
    }

    public static StrictVoidResponseCallbackFactory create(javax.a.a_2<ErrorResponseConverter> errorConverterProvider) {
        return new StrictVoidResponseCallbackFactory(errorConverterProvider);
    }

    public StrictVoidResponseCallback createCallback() {
        return new StrictVoidResponseCallback(this.errorConverterProvider.get());
    }

    @Override
    public Object get() {
        return createCallback();
    }
}
