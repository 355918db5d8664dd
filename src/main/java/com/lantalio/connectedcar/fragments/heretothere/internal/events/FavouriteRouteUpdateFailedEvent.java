package com.lantalio.connectedcar.fragments.heretothere.internal.events;

import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.helpers.maps.RoutingHelper;

/**
 * EVENT
 *
 * The favourite route update failed event needs to hold the relevant favourite as well as the route
 * error.
 */
public class FavouriteRouteUpdateFailedEvent {

    private final StateCoordinator.Favourite favourite;
    private final RoutingHelper.RouteQueryError error;

    public FavouriteRouteUpdateFailedEvent(StateCoordinator.Favourite favourite, RoutingHelper.RouteQueryError error) {
        this.favourite = favourite;
        this.error = error;
    }


    public RoutingHelper.RouteQueryError getError() {
        return error;
    }

    public StateCoordinator.Favourite getFavourite() {
        return favourite;
    }
}
