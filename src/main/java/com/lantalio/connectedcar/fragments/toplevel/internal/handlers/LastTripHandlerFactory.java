/*
 * Dagger factory for LastTripHandler: each get() creates a new handler and injects a
 * TripRepository from the provider, which must happen before bind triggers the first fetch.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.collections.TripRepository;

@SuppressWarnings( "unused" )
public final class LastTripHandlerFactory implements dagger.internal.Factory<LastTripHandler> {
    private javax.inject.Provider<TripRepository> tripCollectionProvider;

    public LastTripHandlerFactory(javax.inject.Provider<TripRepository> tripCollectionProvider) {
        this.tripCollectionProvider = tripCollectionProvider;
    }

    public static LastTripHandler newHandler() {

        return new LastTripHandler();
    }

    public LastTripHandler createInjected() {
        LastTripHandler instance = newHandler();
        LastTripHandler_MembersInjector.injectTripCollection(instance, tripCollectionProvider.get());
        return instance;
    }

    @Override public LastTripHandler get() {
        return createInjected();
    }
}
