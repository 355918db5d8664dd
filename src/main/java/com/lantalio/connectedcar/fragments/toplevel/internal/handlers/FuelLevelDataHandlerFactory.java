/*
 * Dagger factory for FuelLevelDataHandler: each get() builds a new handler with the no-argument
 * constructor, then injects a VehicleRepository taken from the provider.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.queries.VehicleRepository;

@SuppressWarnings( "unused" )
public final class FuelLevelDataHandlerFactory implements dagger.internal.Factory<FuelLevelDataHandler> {
    private javax.inject.Provider<VehicleRepository> fuelLevelQueryProvider;

    public FuelLevelDataHandlerFactory(javax.inject.Provider<VehicleRepository> fuelLevelQueryProvider) {
        this.fuelLevelQueryProvider = fuelLevelQueryProvider;
    }

    public static FuelLevelDataHandler newHandler() {

        return new FuelLevelDataHandler();
    }

    /**
     * A new instance and a new provider lookup on every call; nothing is cached here.
     */
    public FuelLevelDataHandler createInjected() {
        FuelLevelDataHandler instance = newHandler();
        FuelLevelDataHandler_MembersInjector.injectQuery(instance, fuelLevelQueryProvider.get());
        return instance;
    }

    @Override public FuelLevelDataHandler get() {
        return createInjected();
    }
}
