package com.lantalio.connectedcar.fragments.heretothere.internal.events;

import com.lantalio.connectedcar.helpers.maps.RoutingHelper;

/**
 * EVENT
 *
 * The search route updated event needs to hold the updated route details.
 */
public class SearchRouteUpdatedEvent {

    private final RoutingHelper.RouteDetails routeDetails;

    public SearchRouteUpdatedEvent(RoutingHelper.RouteDetails routeDetails) {
        this.routeDetails = routeDetails;
    }


    public RoutingHelper.RouteDetails getRouteDetails() {
        return routeDetails;
    }
}
