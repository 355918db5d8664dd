/*
 * Builds AuthenticationCallback instances for dependency injection, pulling each dependency from
 * its provider at creation time. create is a static wrapper around the four providers, and get and
 * createCallback both return a new callback rather than a cached one. Because the callback's
 * constructor calls initialize on the authenticator with the provided RetrofitProvider, each get
 * also re-initializes whichever SessionAuthenticator the provider returns.
 */
package com.lantalio.connectedcar.api.authenticationmanager;

import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

public final class AuthenticationCallbackFactory implements dagger.internal.Factory<AuthenticationCallback> {

    private final javax.inject.Provider<ErrorResponseConverter> errorConverterProvider;
    private final javax.inject.Provider<VehicleRepository> vehicleQueryProvider;
    private final javax.inject.Provider<SessionAuthenticator> authenticatorProvider;
    /**
     * Supplies the RetrofitProvider passed to the authenticator's initialize; the callback itself
     * does not keep it.
     */
    private final javax.inject.Provider<RetrofitProvider> apiProvider;

    public AuthenticationCallbackFactory(javax.inject.Provider<ErrorResponseConverter> errorConverterProvider,
                                         javax.inject.Provider<VehicleRepository> vehicleQueryProvider,
                                         javax.inject.Provider<SessionAuthenticator> authenticatorProvider,
                                         javax.inject.Provider<RetrofitProvider> apiProvider) {

        this.errorConverterProvider = errorConverterProvider;
        this.vehicleQueryProvider = vehicleQueryProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.apiProvider = apiProvider;
    }

    public static AuthenticationCallbackFactory create(javax.inject.Provider<ErrorResponseConverter> errorConverterProvider,
                                                       javax.inject.Provider<VehicleRepository> vehicleQueryProvider,
                                                       javax.inject.Provider<SessionAuthenticator> authenticatorProvider,
                                                       javax.inject.Provider<RetrofitProvider> apiProvider) {

        return new AuthenticationCallbackFactory(errorConverterProvider, vehicleQueryProvider, authenticatorProvider, apiProvider);
    }

    public AuthenticationCallback createCallback() {
        // Each provider is queried on every call, so the providers' scope decides whether
        // callbacks share dependencies.
        return new AuthenticationCallback(this.errorConverterProvider.get(), this.vehicleQueryProvider.get(),
                this.authenticatorProvider.get(), this.apiProvider.get());
    }

    @Override
    public AuthenticationCallback get() {
        // Delegates so that both entry points build a callback the same way.
        return createCallback();
    }
}
