/*
 * Dependency-injection factory that creates a new StrictVoidResponseCallback on each get, taking
 * the ErrorResponseConverter from its provider at that moment. create wraps the provider, and get
 * and createCallback build callbacks the same way.
 */
package com.lantalio.connectedcar.api.authenticationmanager;

import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;

public final class StrictVoidResponseCallbackFactory implements dagger.internal.Factory<StrictVoidResponseCallback>  {

    private final javax.inject.Provider<ErrorResponseConverter> errorConverterProvider;

    public StrictVoidResponseCallbackFactory(javax.inject.Provider<ErrorResponseConverter> errorConverterProvider) {
        this.errorConverterProvider = errorConverterProvider;
    }

    public static StrictVoidResponseCallbackFactory create(javax.inject.Provider<ErrorResponseConverter> errorConverterProvider) {
        return new StrictVoidResponseCallbackFactory(errorConverterProvider);
    }

    public StrictVoidResponseCallback createCallback() {
        // The provider is asked every time, so its scope decides whether callbacks share a
        // converter.
        return new StrictVoidResponseCallback(this.errorConverterProvider.get());
    }

    @Override
    public StrictVoidResponseCallback get() {
        return createCallback();
    }
}
