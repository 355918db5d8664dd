package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

public final class FaultDataHandler_MembersInjector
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
