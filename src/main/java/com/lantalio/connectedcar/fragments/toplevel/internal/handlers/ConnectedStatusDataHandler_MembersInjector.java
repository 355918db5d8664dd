package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

public final class ConnectedStatusDataHandler_MembersInjector
implements dagger.MembersInjector<ConnectedStatusDataHandler>
{
    public static void injectQuery(ConnectedStatusDataHandler object,
            com.lantalio.connectedcar.data.queries.VehicleQuery query) {
        object.vehicleStatusQuery = query;
    }
}
