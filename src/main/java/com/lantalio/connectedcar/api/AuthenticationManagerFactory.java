/*
 * Builds AuthenticationManager instances for Dagger. The factory holds one provider per
 * constructor argument, and each get() asks every provider for a value and passes the seven values
 * straight to the AuthenticationManager constructor. Nothing is cached here, so whether repeated
 * get() calls share dependencies depends only on the providers handed in.
 */
package com.lantalio.connectedcar.api;

import com.lantalio.connectedcar.api.authenticationmanager.AuthenticationCallback;
import com.lantalio.connectedcar.api.authenticationmanager.StrictVoidResponseCallback;
import com.lantalio.connectedcar.api.authenticationmanager.VoidResponseCallback;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.AsyncRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AuthenticationManagerFactory implements Factory<AuthenticationManager> {
    private final Provider<RetrofitProvider> retrofitProvider;

    private final Provider<VoidResponseCallback> sessionProvider;

    private final Provider<AuthenticationCallback> credentialsProvider;

    private final Provider<StrictVoidResponseCallback> refreshProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Settings> settingsProvider;

    private final Provider<AsyncRunner> coreProvider;

    public AuthenticationManagerFactory(
            Provider<RetrofitProvider> retrofitProvider,
            Provider<VoidResponseCallback> sessionProvider,
            Provider<AuthenticationCallback> credentialsProvider,
            Provider<StrictVoidResponseCallback> refreshProvider,
            Provider<EventBus> eventBusProvider,
            Provider<Settings> settingsProvider,
            Provider<AsyncRunner> coreProvider) {
        this.retrofitProvider = retrofitProvider;
        this.sessionProvider = sessionProvider;
        this.credentialsProvider = credentialsProvider;
        this.refreshProvider = refreshProvider;
        this.eventBusProvider = eventBusProvider;
        this.settingsProvider = settingsProvider;
        this.coreProvider = coreProvider;
    }

    /**
     * Static entry point with the same argument order as the constructor. It adds no checks, so a
     * null provider is stored and fails only when get() calls it.
     */
    public static AuthenticationManagerFactory create(
            Provider<RetrofitProvider> retrofitProvider,
            Provider<VoidResponseCallback> sessionProvider,
            Provider<AuthenticationCallback> credentialsProvider,
            Provider<StrictVoidResponseCallback> refreshProvider,
            Provider<EventBus> eventBusProvider,
            Provider<Settings> settingsProvider,
            Provider<AsyncRunner> coreProvider) {
        return new AuthenticationManagerFactory(
                retrofitProvider,
                sessionProvider,
                credentialsProvider,
                refreshProvider,
                eventBusProvider,
                settingsProvider,
                coreProvider);
    }

    /**
     * Each call constructs a fresh AuthenticationManager and queries all seven providers again, so
     * unscoped providers yield new dependencies for each manager.
     */
    @Override
    public AuthenticationManager get() {
        return new AuthenticationManager(
                retrofitProvider.get(),
                sessionProvider.get(),
                credentialsProvider.get(),
                refreshProvider.get(),
                eventBusProvider.get(),
                settingsProvider.get(),
                coreProvider.get());
    }
}
