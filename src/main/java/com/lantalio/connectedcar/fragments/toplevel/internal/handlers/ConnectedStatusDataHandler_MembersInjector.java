/*
 * Supplies a ConnectedStatusDataHandler with a VehicleQuery. injectMembers draws one from the
 * provider, and injectQuery stores it in the handler's vehicleStatusQuery field.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import javax.inject.Provider;

public final class ConnectedStatusDataHandler_MembersInjector
implements dagger.MembersInjector<ConnectedStatusDataHandler>
{
    private final Provider<com.lantalio.connectedcar.data.queries.VehicleQuery> queryProvider;

    public ConnectedStatusDataHandler_MembersInjector(Provider<com.lantalio.connectedcar.data.queries.VehicleQuery> queryProvider) {
        this.queryProvider = queryProvider;
    }

    @Override
    public void injectMembers(ConnectedStatusDataHandler instance) {
        injectQuery(instance, queryProvider.get());
    }

    /**
     * The parameter is named query, but the field it fills is vehicleStatusQuery.
     */
    public static void injectQuery(ConnectedStatusDataHandler object,
            com.lantalio.connectedcar.data.queries.VehicleQuery query) {
        object.vehicleStatusQuery = query;
    }
}
