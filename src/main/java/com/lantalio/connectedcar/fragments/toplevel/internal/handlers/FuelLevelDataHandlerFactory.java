package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.queries.VehicleRepository;

@SuppressWarnings( "unused" )
public final class FuelLevelDataHandlerFactory implements b.a.b_2<FuelLevelDataHandler> {
    private javax.a.a_2<VehicleRepository> fuelLevelQueryProvider;

    public static FuelLevelDataHandler newHandler() {

        return new FuelLevelDataHandler();
    }

    public FuelLevelDataHandler createInjected() {
        FuelLevelDataHandler instance = newHandler();
        FuelLevelDataHandlerInjector.injectQuery(instance, fuelLevelQueryProvider.get());
        return instance;
    }

    @Override public FuelLevelDataHandler get() {
        return createInjected();
    }
}
