/*
 * Dagger factory for VehicleDataHandler: each get() builds a new handler and injects two
 * dependencies, a VehicleRepository and a VehicleQuery, each taken from its own provider.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.queries.VehicleQuery;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

@SuppressWarnings( "unused" )
public final class VehicleDataHandlerFactory implements dagger.internal.Factory<VehicleDataHandler> {
    private javax.inject.Provider<VehicleRepository> fuelLevelQueryProvider;

    private javax.inject.Provider<VehicleQuery> faultsQueryProvider;

    public VehicleDataHandlerFactory(
            javax.inject.Provider<VehicleRepository> fuelLevelQueryProvider,
            javax.inject.Provider<VehicleQuery> faultsQueryProvider) {
        this.fuelLevelQueryProvider = fuelLevelQueryProvider;
        this.faultsQueryProvider = faultsQueryProvider;
    }

    public static VehicleDataHandler newHandler() {

        return new VehicleDataHandler();
    }

    /**
     * Both fields are set before the instance is returned, so a caller can bind it at once; each
     * call asks both providers again.
     */
    public VehicleDataHandler createInjected() {
        VehicleDataHandler instance = newHandler();
        VehicleDataHandler_MembersInjector.injectFuelLevelQuery(instance, fuelLevelQueryProvider.get());
        VehicleDataHandler_MembersInjector.injectFaultsQuery(instance, faultsQueryProvider.get());
        return instance;
    }

    @Override public VehicleDataHandler get() {
        return createInjected();
    }
}
