/*
 * Gives a LastTripHandler the TripRepository it keeps in tripCollection. injectMembers fetches the
 * repository from the provider each time it runs. injectTripCollection can also be used alone to
 * set the field.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.collections.TripRepository;

import javax.inject.Provider;

public final class LastTripHandler_MembersInjector implements dagger.MembersInjector<LastTripHandler> {
    private final Provider<TripRepository> tripCollectionProvider;

    public LastTripHandler_MembersInjector(Provider<TripRepository> tripCollectionProvider) {
        this.tripCollectionProvider = tripCollectionProvider;
    }

    @Override
    public void injectMembers(LastTripHandler instance) {
        injectTripCollection(instance, tripCollectionProvider.get());
    }

    public static void injectTripCollection(LastTripHandler instance, TripRepository tripCollection) {
        instance.tripCollection = tripCollection;
    }
}
