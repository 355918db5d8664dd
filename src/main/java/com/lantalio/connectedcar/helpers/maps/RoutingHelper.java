/*
 * Contract for a route lookup service. requestRoute delivers travel time and distance between two
 * coordinates, or a RouteQueryError, through a promise built on the callback. initialise reports
 * whether the needed permissions are held, and isAvailable says whether the service can be used.
 */
package com.lantalio.connectedcar.helpers.maps;

import android.content.Context;

import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;

public interface RoutingHelper {
    enum RouteQueryError {
        NO_PERMISSION, UNKNOWN
    }

    enum InitialisationResult {
        SUCCESS, NO_PERMISSION
    }

    class RouteDetails {
        public final long travelTimeInMinutes;
        public final double totalDistanceInMiles;

        /**
         * The constructor is package-private, so only code in this package can create route
         * details.
         */
        RouteDetails(long travelTimeInMinutes, double totalDistanceInMiles) {
            this.travelTimeInMinutes = travelTimeInMinutes;
            this.totalDistanceInMiles = totalDistanceInMiles;
        }
    }

    TypedResultPromise<RouteDetails, RouteQueryError> requestRoute(
            double startLatitude,
            double startLongitude,
            double endLatitude,
            double endLongitude,
            Context context,
            TypedResultCallback<RouteDetails, RouteQueryError> callback
    );

    InitialisationResult initialise(Context context);

    boolean isAvailable();
}
