package com.lantalio.connectedcar.fragments.heretothere.internal.events;

import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;

/**
 * EVENT
 *
 * The favourite locations loaded event needs to hold the loaded favourite locations.
 */
public class FavouriteLocationsLoadedEvent {

    private final FavouriteLocationQuery.FavouriteLocations favouriteLocations;

    public FavouriteLocationsLoadedEvent(FavouriteLocationQuery.FavouriteLocations favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    public FavouriteLocationQuery.FavouriteLocations getFavouriteLocations() {
        return favouriteLocations;
    }
}
