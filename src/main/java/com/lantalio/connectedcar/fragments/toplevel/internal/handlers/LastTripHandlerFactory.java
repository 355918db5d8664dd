package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.collections.TripRepository;

@SuppressWarnings( "unused" )
public final class LastTripHandlerFactory implements b.a.b_2<LastTripHandler> {
    private javax.a.a_2<TripRepository> tripCollectionProvider;

    public static LastTripHandler newHandler() {

        return new LastTripHandler();
    }

    public LastTripHandler createInjected() {
        LastTripHandler instance = newHandler();
        LastTripHandlerInjector.injectTripCollection(instance, tripCollectionProvider.get());
        return instance;
    }

    @Override public LastTripHandler get() {
        return createInjected();
    }
}
