/*
 * Supplies ConnectedStatusDataHandler instances to a dependency-injection graph; get() delegates
 * to newInstance(), which builds a new handler and injects a VehicleQuery taken from the provider
 * on each call.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.queries.VehicleQuery;

public final class ConnectedStatusDataHandlerFactory implements dagger.internal.Factory<ConnectedStatusDataHandler>
{
    private javax.inject.Provider<VehicleQuery> queryProvider;

    public ConnectedStatusDataHandlerFactory(javax.inject.Provider<VehicleQuery> queryProvider) {
        this.queryProvider = queryProvider;
    }

    /**
     * Returns a handler with no query injected by this method, unlike get().
     */
    public static ConnectedStatusDataHandler create() {
        return new ConnectedStatusDataHandler();
    }

    public ConnectedStatusDataHandler newInstance() {
        ConnectedStatusDataHandler object = new ConnectedStatusDataHandler();
        ConnectedStatusDataHandler_MembersInjector.injectQuery(object, queryProvider.get());
        return object;
    }

    @Override
    public ConnectedStatusDataHandler get() {
        return newInstance();
    }
}
