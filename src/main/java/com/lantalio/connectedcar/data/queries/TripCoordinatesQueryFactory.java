/*
 * Builds TripCoordinatesQuery instances for Dagger, injecting a task runner taken from the
 * provider into each new instance.
 */
package com.lantalio.connectedcar.data.queries;

import com.lantalio.connectedcar.core.core.AsyncRunner;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripCoordinatesQueryFactory implements Factory<TripCoordinatesQuery> {
    private Provider<AsyncRunner> taskRunnerProvider;

    public TripCoordinatesQueryFactory(Provider<AsyncRunner> taskRunnerProvider) {
        this.taskRunnerProvider = taskRunnerProvider;
    }

    @Override
    public TripCoordinatesQuery get() {
        return newInstance();
    }

    /**
     * Returns an instance whose taskRunner is left unset, unlike newInstance.
     */
    public static TripCoordinatesQuery create() {
        return new TripCoordinatesQuery();
    }

    public TripCoordinatesQuery newInstance() {
        TripCoordinatesQuery instance = new TripCoordinatesQuery();
        // Each call draws a runner from the provider, so whether instances share one runner
        // depends on how the provider is scoped.
        TripCoordinatesQuery_MembersInjector.injectTaskRunner(instance, taskRunnerProvider.get());
        return instance;
    }
}
