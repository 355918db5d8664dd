package com.lantalio.connectedcar.data.queries;

import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.helpers.network.QueryBuilder;

public final class VehicleRepositoryFactory implements b.a.b_2<VehicleRepository> {
    private final javax.a.a_2<RetrofitProvider> apiProvider;

    private final javax.a.a_2<ErrorResponseConverter> errorParserProvider;

    private final javax.a.a_2<QueryBuilder> fieldMapBuilderProvider;

    private final javax.a.a_2<AsyncRunner> taskRunnerProvider;

    private final javax.a.a_2<Settings> settingsProvider;

    public VehicleRepositoryFactory(javax.a.a_2<RetrofitProvider> apiProvider, javax.a.a_2<ErrorResponseConverter> errorParserProvider, javax.a.a_2<QueryBuilder> fieldMapBuilderProvider, javax.a.a_2<AsyncRunner> taskRunnerProvider, javax.a.a_2<Settings> settingsProvider) {
        this.apiProvider = apiProvider;
        this.errorParserProvider = errorParserProvider;
        this.fieldMapBuilderProvider = fieldMapBuilderProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static VehicleRepositoryFactory create(javax.a.a_2<RetrofitProvider> apiProvider, javax.a.a_2<ErrorResponseConverter> errorParserProvider, javax.a.a_2<QueryBuilder> fieldMapBuilderProvider, javax.a.a_2<AsyncRunner> taskRunnerProvider, javax.a.a_2<Settings> settingsProvider) {
        return new VehicleRepositoryFactory(apiProvider, errorParserProvider, fieldMapBuilderProvider, taskRunnerProvider, settingsProvider);
    }

    public VehicleRepository newInstance() {
        return new VehicleRepository(apiProvider.get(), errorParserProvider.get(), fieldMapBuilderProvider.get(), taskRunnerProvider.get(), settingsProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
