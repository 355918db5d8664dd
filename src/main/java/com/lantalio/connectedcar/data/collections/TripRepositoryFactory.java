/*
 * Dagger factory that builds TripRepository instances from six injected providers. The providers
 * are stored as given and only resolved in newInstance. Each get call therefore pulls values from
 * every provider and constructs a new repository. Whether those values are shared depends on how
 * each provider is bound.
 */
package com.lantalio.connectedcar.data.collections;

import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.helpers.data.PaginationHelper;
import com.lantalio.connectedcar.helpers.network.QueryBuilder;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TripRepositoryFactory implements Factory<TripRepository> {
    /**
     * Held unresolved; get() is called on each one only when a repository is built.
     */
    private final Provider<RetrofitProvider> apiServiceFactoryProvider;
    private final Provider<QueryBuilder> projectionBuilderProvider;
    private final Provider<PaginationHelper> paginationHelperProvider;
    private final Provider<ErrorResponseConverter> errorParserProvider;
    private final Provider<AsyncRunner> taskExecutorProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;

    /**
     * Only stores the providers; nothing is resolved or constructed here.
     */
    public TripRepositoryFactory(
            Provider<RetrofitProvider> apiServiceFactoryProvider,
            Provider<QueryBuilder> projectionBuilderProvider,
            Provider<PaginationHelper> paginationHelperProvider, Provider<ErrorResponseConverter> errorParserProvider,
            Provider<AsyncRunner> taskExecutorProvider,
            Provider<AuthenticationManager> authenticationManagerProvider) {
        this.apiServiceFactoryProvider = apiServiceFactoryProvider;
        this.projectionBuilderProvider = projectionBuilderProvider;
        this.paginationHelperProvider = paginationHelperProvider;
        this.errorParserProvider = errorParserProvider;
        this.taskExecutorProvider = taskExecutorProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static TripRepositoryFactory create(
            Provider<RetrofitProvider> apiServiceFactoryProvider,
            Provider<QueryBuilder> projectionBuilderProvider,
            Provider<PaginationHelper> paginationHelperProvider, Provider<ErrorResponseConverter> errorParserProvider,
            Provider<AsyncRunner> taskExecutorProvider,
            Provider<AuthenticationManager> authenticationManagerProvider) {
        return new TripRepositoryFactory(apiServiceFactoryProvider, projectionBuilderProvider, paginationHelperProvider,
                errorParserProvider, taskExecutorProvider, authenticationManagerProvider);
    }

    /**
     * The argument order mirrors the TripRepository constructor: service factory, projection
     * builder, pagination helper, error converter, executor, authentication manager.
     */
    public TripRepository newInstance() {
        return new TripRepository(apiServiceFactoryProvider.get(), projectionBuilderProvider.get(), paginationHelperProvider.get(),
                errorParserProvider.get(), taskExecutorProvider.get(), authenticationManagerProvider.get());
    }

    /**
     * Nothing is cached, so every call returns a new TripRepository, and its lazily created
     * service and projection map are not shared between callers.
     */
    @Override
    public TripRepository get() {
        return newInstance();
    }
}
