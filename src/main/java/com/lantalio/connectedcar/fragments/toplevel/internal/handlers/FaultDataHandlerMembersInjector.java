package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

public final class FaultDataHandlerMembersInjector
            implements dagger.MembersInjector<FaultDataHandler>
{

    public static void injectSettings(FaultDataHandler object,
                                      Settings settings) {
        object.settings = settings;
    }

    public static void injectQuery(FaultDataHandler object,
                                   VehicleRepository dataQuery) {
        object.dataQuery = dataQuery;
    }
}
