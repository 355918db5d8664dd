package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.queries.VehicleRepository;

public final class FuelLevelDataHandler_MembersInjector implements dagger.MembersInjector<FuelLevelDataHandler> {
    public static void injectQuery(FuelLevelDataHandler instance, VehicleRepository dataQuery) {
        instance.dataQuery = dataQuery;
    }
}
