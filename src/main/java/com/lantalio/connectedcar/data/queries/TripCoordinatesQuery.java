/*
 * Loads the stored route polyline points of a trip from the local database inside a task given to
 * the task runner, failing with a null error when none are stored.
 */
package com.lantalio.connectedcar.data.queries;

import com.activeandroid.query.Select;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.Coordinate;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.types.RouteType;

import java.util.List;

public class TripCoordinatesQuery {

    /**
     * No constructor sets this; the factory assigns it after construction, and getRoutePolyline
     * needs it set.
     */
    protected AsyncRunner taskRunner;

    public TypedResultPromise<List<Coordinate>, Void> getRoutePolyline(Trip trip, TypedResultCallback<List<Coordinate>, Void> callback) {
        return taskRunner.runTypedTask(promise -> {
            // Rows must match both the trip's database id and the polyline route type code; an
            // empty result fails with null, which is why the error type is Void.
            List<Coordinate> coordinates = new Select().from(Coordinate.class).where("tripId = ? AND type = ?", trip.getId(), RouteType.ROUTE_POLYLINE.code).execute();
            if (coordinates == null || coordinates.isEmpty()) {
                promise.fail(null);
                return;
            }
            promise.succeed(coordinates);
        }, callback);
    }
}
