package com.lantalio.connectedcar.api.authenticationmanager;

import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.data.queries.VehicleQueryRepository;

public final class AuthenticationCallbackFactory implements b.a.b_2<AuthenticationCallback> {

    private final javax.a.a_2<ErrorResponseConverter> errorConverterProvider;
    private final javax.a.a_2<VehicleQueryRepository> vehicleQueryProvider;
    private final javax.a.a_2<SessionAuthenticator> authenticatorProvider;
    private final javax.a.a_2<RetrofitProvider> apiProvider;

    public AuthenticationCallbackFactory(javax.a.a_2<ErrorResponseConverter> errorConverterProvider,
                                         javax.a.a_2<VehicleQueryRepository> vehicleQueryProvider,
                                         javax.a.a_2<SessionAuthenticator> authenticatorProvider,
                                         javax.a.a_2<RetrofitProvider> apiProvider) {

        this.errorConverterProvider = errorConverterProvider;
        this.vehicleQueryProvider = vehicleQueryProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.apiProvider = apiProvider;
    }

    public static AuthenticationCallbackFactory create(javax.a.a_2<ErrorResponseConverter> errorConverterProvider,
                                                       javax.a.a_2<VehicleQueryRepository> vehicleQueryProvider,
                                                       javax.a.a_2<SessionAuthenticator> authenticatorProvider,
                                                       javax.a.a_2<RetrofitProvider> apiProvider) {

        return new AuthenticationCallbackFactory(errorConverterProvider, vehicleQueryProvider, authenticatorProvider, apiProvider);
    }

    public AuthenticationCallback createCallback() {
        return new AuthenticationCallback(this.errorConverterProvider.get(), this.vehicleQueryProvider.get(),
                this.authenticatorProvider.get(), this.apiProvider.get());
    }

    @Override
    public Object get() {
        return createCallback();
    }
}
