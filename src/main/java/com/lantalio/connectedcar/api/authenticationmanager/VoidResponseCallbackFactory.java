/*
 * Supplies a new VoidResponseCallback on every get or createCallback call, built with the
 * ErrorResponseConverter its provider returns at that moment; create is a static wrapper around
 * the constructor.
 */
package com.lantalio.connectedcar.api.authenticationmanager;

import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;

public final class VoidResponseCallbackFactory implements dagger.internal.Factory<VoidResponseCallback>  {

    private final javax.inject.Provider<ErrorResponseConverter> errorConverterProvider;

    public VoidResponseCallbackFactory(javax.inject.Provider<ErrorResponseConverter> errorConverterProvider) {
        this.errorConverterProvider = errorConverterProvider;
    }

    public static VoidResponseCallbackFactory create(javax.inject.Provider<ErrorResponseConverter> errorConverterProvider) {
        return new VoidResponseCallbackFactory(errorConverterProvider);
    }

    public VoidResponseCallback createCallback() {
        // Callbacks are never cached; each call returns a new instance whose listener is unset.
        return new VoidResponseCallback(this.errorConverterProvider.get());
    }

    @Override
    public VoidResponseCallback get() {
        return createCallback();
    }
}
