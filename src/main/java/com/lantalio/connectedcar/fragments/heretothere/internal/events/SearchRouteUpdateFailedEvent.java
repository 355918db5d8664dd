package com.lantalio.connectedcar.fragments.heretothere.internal.events;

import com.lantalio.connectedcar.helpers.maps.RoutingHelper;

/**
 * EVENT
 *
 * The search route update failed event needs to hold the route error.
 */
public class SearchRouteUpdateFailedEvent {

    private final RoutingHelper.RouteQueryError error;

    public SearchRouteUpdateFailedEvent(RoutingHelper.RouteQueryError error) {
        this.error = error;
    }


    public RoutingHelper.RouteQueryError getError() {
        return error;
    }
}
