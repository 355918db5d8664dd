/*
 * Supplies the Tracker by calling PlatformModule.provideAnalyticsHelper with values pulled from
 * three providers on every get(). The static create method only forwards to the constructor. get()
 * never caches its result, so each request yields a new AnalyticsHelperImpl.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.core.data.analytics.EventNameBuilder;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AnalyticsHelperFactory implements Factory<Tracker> {
    private final PlatformModule module;

    private final Provider<AuthenticationManager> authenticationManagerProvider;

    private final Provider<EventNameBuilder> eventNameBuilderProvider;

    private final Provider<EventBus> eventBusProvider;

    public AnalyticsHelperFactory(
            PlatformModule module,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<EventNameBuilder> eventNameBuilderProvider,
            Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.eventNameBuilderProvider = eventNameBuilderProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static AnalyticsHelperFactory create(
            PlatformModule module,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<EventNameBuilder> eventNameBuilderProvider,
            Provider<EventBus> eventBusProvider) {
        return new AnalyticsHelperFactory(
                module, authenticationManagerProvider, eventNameBuilderProvider, eventBusProvider);
    }

    @Override
    public Tracker get() {
        // Arguments are fetched in the order authentication manager, event name builder, event
        // bus, matching the parameters of provideAnalyticsHelper. The module then adds the shared
        // ANALYTICS_CONFIG and the application instance itself.
        return module.provideAnalyticsHelper(
                authenticationManagerProvider.get(),
                eventNameBuilderProvider.get(),
                eventBusProvider.get());
    }
}
