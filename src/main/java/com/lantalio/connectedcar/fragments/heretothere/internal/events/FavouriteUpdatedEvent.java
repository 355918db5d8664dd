package com.lantalio.connectedcar.fragments.heretothere.internal.events;

import com.lantalio.connectedcar.data.models.FavouriteLocation;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;

/**
 * EVENT
 *
 * The favourite updated event needs to hold the relevant favourite as well as the updated
 * favourite location details.
 */
public class FavouriteUpdatedEvent {

    private final StateCoordinator.Favourite favourite;
    private final FavouriteLocation favouriteLocation;

    public FavouriteUpdatedEvent(StateCoordinator.Favourite favourite, FavouriteLocation favouriteLocation) {
        this.favourite = favourite;
        this.favouriteLocation = favouriteLocation;
    }


    public StateCoordinator.Favourite getFavourite() {
        return favourite;
    }

    public FavouriteLocation getFavouriteLocation() {
        return favouriteLocation;
    }
}
