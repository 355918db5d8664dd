/*
 * Hands a FuelLevelDataHandler its VehicleRepository. injectMembers takes one value from the
 * provider per call, and injectQuery writes it into the handler's dataQuery field without any
 * check.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.queries.VehicleRepository;

import javax.inject.Provider;

public final class FuelLevelDataHandler_MembersInjector implements dagger.MembersInjector<FuelLevelDataHandler> {
    private final Provider<VehicleRepository> queryProvider;

    public FuelLevelDataHandler_MembersInjector(Provider<VehicleRepository> queryProvider) {
        this.queryProvider = queryProvider;
    }

    @Override
    public void injectMembers(FuelLevelDataHandler instance) {
        injectQuery(instance, queryProvider.get());
    }

    public static void injectQuery(FuelLevelDataHandler instance, VehicleRepository dataQuery) {
        instance.dataQuery = dataQuery;
    }
}
