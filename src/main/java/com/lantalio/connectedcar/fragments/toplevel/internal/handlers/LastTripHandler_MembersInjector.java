package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.collections.TripRepository;

public final class LastTripHandler_MembersInjector implements dagger.MembersInjector<LastTripHandler> {
    public static void injectTripCollection(LastTripHandler instance, TripRepository tripCollection) {
        instance.tripCollection = tripCollection;
    }
}
