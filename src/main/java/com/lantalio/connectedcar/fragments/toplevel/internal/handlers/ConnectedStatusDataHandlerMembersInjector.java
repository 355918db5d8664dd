package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

public final class ConnectedStatusDataHandlerMembersInjector
implements b.a_2<ConnectedStatusDataHandler>
{
    public static void injectQuery(ConnectedStatusDataHandler object,
            com.lantalio.connectedcar.data.queries.VehicleQuery query) {
        object.vehicleStatusQuery = query;
    }
}
