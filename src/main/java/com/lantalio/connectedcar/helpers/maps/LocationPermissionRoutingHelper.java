/*
 * Implements RoutingHelper with no route lookup at all: requestRoute creates a promise on the
 * given callback and fails it straight away with UNKNOWN. initialise only checks the location
 * permissions, and isAvailable returns true.
 */
package com.lantalio.connectedcar.helpers.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;

/**
 * Routing helper that only checks the location permissions; route requests always fail.
 */
public class LocationPermissionRoutingHelper implements RoutingHelper {
    private final AsyncRunner executor;

    public LocationPermissionRoutingHelper(AsyncRunner executor) {
        this.executor = executor;
    }

    @Override
    public TypedResultPromise<RouteDetails, RouteQueryError> requestRoute(double startLatitude, double startLongitude, double endLatitude, double endLongitude, Context context, TypedResultCallback<RouteDetails, RouteQueryError> callback) {
        final TypedResultPromise<RouteDetails, RouteQueryError> promise = new TypedResultPromise<>(callback);
        // The promise fails whatever coordinates or context are passed in, so every caller of
        // requestRoute sees the UNKNOWN error.
        promise.fail(RouteQueryError.UNKNOWN);
        return promise;
    }

    @Override
    public InitialisationResult initialise(Context context) {
        int location = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both permissions must be granted. Holding only fine or only coarse location still yields
        // NO_PERMISSION.
        if (location == PackageManager.PERMISSION_GRANTED && coarseLocation == PackageManager.PERMISSION_GRANTED) {
            return InitialisationResult.SUCCESS;
        } else {
            return InitialisationResult.NO_PERMISSION;
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
