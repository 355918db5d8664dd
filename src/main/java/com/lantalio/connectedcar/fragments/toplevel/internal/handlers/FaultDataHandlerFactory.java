package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

public final class FaultDataHandlerFactory implements b.a.b_2<FaultDataHandler>
{
    private javax.a.a_2<VehicleRepository> faultQueryProvider;

    private javax.a.a_2<Settings> settingsProvider;

    public static FaultDataHandler create() {
        return new FaultDataHandler();
    }

    public FaultDataHandler newInstance() {
      FaultDataHandler object = new FaultDataHandler();
        FaultDataHandlerMembersInjector.injectQuery(object, faultQueryProvider.get());
        FaultDataHandlerMembersInjector.injectSettings(object, settingsProvider.get());
        return object;
    }

    @Override
    public FaultDataHandler get() {
        return newInstance();
    }
}
