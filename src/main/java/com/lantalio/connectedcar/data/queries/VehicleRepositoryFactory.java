/*
 * Supplies VehicleRepository instances to Dagger by holding one javax.inject.Provider per
 * constructor argument. Each get() call pulls a value from all five providers and builds a new
 * repository, so whether callers share an instance is decided by the component that uses this
 * factory, not here.
 */
package com.lantalio.connectedcar.data.queries;

import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.helpers.network.QueryBuilder;

public final class VehicleRepositoryFactory implements dagger.internal.Factory<VehicleRepository> {
    private final javax.inject.Provider<RetrofitProvider> apiProvider;

    private final javax.inject.Provider<ErrorResponseConverter> errorParserProvider;

    private final javax.inject.Provider<QueryBuilder> fieldMapBuilderProvider;

    private final javax.inject.Provider<AsyncRunner> taskRunnerProvider;

    private final javax.inject.Provider<Settings> settingsProvider;

    public VehicleRepositoryFactory(javax.inject.Provider<RetrofitProvider> apiProvider, javax.inject.Provider<ErrorResponseConverter> errorParserProvider, javax.inject.Provider<QueryBuilder> fieldMapBuilderProvider, javax.inject.Provider<AsyncRunner> taskRunnerProvider, javax.inject.Provider<Settings> settingsProvider) {
        this.apiProvider = apiProvider;
        this.errorParserProvider = errorParserProvider;
        this.fieldMapBuilderProvider = fieldMapBuilderProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it only stores the providers and resolves
     * none of them.
     */
    public static VehicleRepositoryFactory create(javax.inject.Provider<RetrofitProvider> apiProvider, javax.inject.Provider<ErrorResponseConverter> errorParserProvider, javax.inject.Provider<QueryBuilder> fieldMapBuilderProvider, javax.inject.Provider<AsyncRunner> taskRunnerProvider, javax.inject.Provider<Settings> settingsProvider) {
        return new VehicleRepositoryFactory(apiProvider, errorParserProvider, fieldMapBuilderProvider, taskRunnerProvider, settingsProvider);
    }

    /**
     * Dependencies are resolved here, each time an instance is built, in the same order as the
     * repository's constructor parameters.
     */
    public VehicleRepository newInstance() {
        return new VehicleRepository(apiProvider.get(), errorParserProvider.get(), fieldMapBuilderProvider.get(), taskRunnerProvider.get(), settingsProvider.get());
    }

    @Override
    public VehicleRepository get() {
        return newInstance();
    }
}
