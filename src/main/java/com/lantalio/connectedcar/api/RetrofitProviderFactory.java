/*
 * Dagger factory that builds a new RetrofitProvider on each get() from a context, the header and
 * auth interceptors and a token authenticator, each taken from its provider at that moment.
 */
package com.lantalio.connectedcar.api;

import android.content.Context;

import com.lantalio.connectedcar.api.interceptors.AuthInterceptor;
import com.lantalio.connectedcar.api.interceptors.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitProviderFactory implements Factory<RetrofitProvider> {
    private final Provider<Context> contextProvider;

    private final Provider<HeaderInterceptor> urlConfigProvider;

    private final Provider<AuthInterceptor> interceptorConfigProvider;

    private final Provider<TokenAuthenticator> authenticatorProvider;

    public RetrofitProviderFactory(
            Provider<Context> contextProvider,
            Provider<HeaderInterceptor> urlConfigProvider,
            Provider<AuthInterceptor> interceptorConfigProvider,
            Provider<TokenAuthenticator> authenticatorProvider) {
        this.contextProvider = contextProvider;
        this.urlConfigProvider = urlConfigProvider;
        this.interceptorConfigProvider = interceptorConfigProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    /**
     * Same as the constructor; the providers are stored without checks and used only when get()
     * runs.
     */
    public static RetrofitProviderFactory create(
            Provider<Context> contextProvider,
            Provider<HeaderInterceptor> urlConfigProvider,
            Provider<AuthInterceptor> interceptorConfigProvider,
            Provider<TokenAuthenticator> authenticatorProvider) {
        return new RetrofitProviderFactory(
                contextProvider, urlConfigProvider, interceptorConfigProvider, authenticatorProvider);
    }

    /**
     * Every call constructs a separate RetrofitProvider, which reads preferences again for its
     * base URL. It configures a shared or a fresh authenticator depending on how
     * authenticatorProvider is scoped. The argument order matches the RetrofitProvider
     * constructor.
     */
    @Override
    public RetrofitProvider get() {
        return new RetrofitProvider(
                contextProvider.get(),
                urlConfigProvider.get(),
                interceptorConfigProvider.get(),
                authenticatorProvider.get());
    }
}
