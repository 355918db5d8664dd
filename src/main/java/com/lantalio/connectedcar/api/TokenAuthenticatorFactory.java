/*
 * Dagger factory that builds a TokenAuthenticator from providers of the header interceptor, the
 * settings and the session authenticator.
 */
package com.lantalio.connectedcar.api;

import com.lantalio.connectedcar.api.authenticationmanager.SessionAuthenticator;
import com.lantalio.connectedcar.api.interceptors.HeaderInterceptor;
import com.lantalio.connectedcar.core.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenAuthenticatorFactory implements Factory<TokenAuthenticator>
{

    private final Provider<HeaderInterceptor> clientProvider;
    private final Provider<Settings> settingsProvider;
    private final Provider<SessionAuthenticator> sessionListenerProvider;


    public TokenAuthenticatorFactory(Provider<HeaderInterceptor> clientProvider, Provider<Settings> settingsProvider, Provider<SessionAuthenticator> sessionListenerProvider)
    {
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.sessionListenerProvider = sessionListenerProvider;
    }

    public static TokenAuthenticatorFactory create(Provider<HeaderInterceptor> clientProvider, Provider<Settings> settingsProvider, Provider<SessionAuthenticator> sessionListenerProvider)
    {
        return new TokenAuthenticatorFactory(clientProvider, settingsProvider, sessionListenerProvider);
    }

    /**
     * Returns a new authenticator on every call; no instance is cached here.
     */
    @Override
    public TokenAuthenticator get()
    {
        return newTokenAuthenticator();
    }

    public TokenAuthenticator newTokenAuthenticator()
    {
        // Each provider is queried at this moment, so the authenticator receives whatever
        // instances the providers supply then; the constructor is package-private, which this
        // same-package factory can reach.
        return new TokenAuthenticator(clientProvider.get(), settingsProvider.get(), sessionListenerProvider.get());
    }
}
