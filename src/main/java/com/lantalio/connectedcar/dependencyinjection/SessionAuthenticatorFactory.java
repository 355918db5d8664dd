/*
 * Builds a SessionAuthenticator on every get() by fetching a JwtConsumer from its provider and
 * passing it to PlatformModule.provideSessionAuthenticator, which wraps it in a new
 * TokenSessionAuthenticator. When the provider is ApiClientFactory, each authenticator also gets
 * its own freshly built consumer; create only forwards to the constructor.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.api.authenticationmanager.SessionAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jose4j.jwt.consumer.JwtConsumer;

public final class SessionAuthenticatorFactory implements Factory<SessionAuthenticator> {
    private final PlatformModule module;

    private final Provider<JwtConsumer> jwtConsumerProvider;

    public SessionAuthenticatorFactory(PlatformModule module, Provider<JwtConsumer> jwtConsumerProvider) {
        this.module = module;
        this.jwtConsumerProvider = jwtConsumerProvider;
    }

    public static SessionAuthenticatorFactory create(PlatformModule module, Provider<JwtConsumer> jwtConsumerProvider) {
        return new SessionAuthenticatorFactory(module, jwtConsumerProvider);
    }

    @Override
    public SessionAuthenticator get() {
        return module.provideSessionAuthenticator(jwtConsumerProvider.get());
    }
}
