/*
 * Handles trip labels and trip events. setTripLabel sends the trip's label to the server and
 * copies it onto the locally stored trip only after the server accepts it. getTripEvents returns
 * events from the local database when any are stored; otherwise it downloads them, drops entries
 * lacking a type or coordinates, and replaces the trip's stored events in one transaction. A
 * stored null event marks a trip known to have no events, so that trip is not fetched again.
 */
package com.lantalio.connectedcar.data.queries;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.ApiResult;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.models.ApiErrorDetail;
import com.lantalio.connectedcar.api.models.data.VehicleEvent;
import com.lantalio.connectedcar.api.responses.ApiResponse;
import com.lantalio.connectedcar.api.service.TripsService;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.Result;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.models.TripEvent;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.data.types.TripLabel;
import com.lantalio.connectedcar.helpers.network.NetworkUtils;

import timber.log.Timber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TripQuery {
    private final ErrorResponseConverter errorParser;
    private final TripsService tripsService;
    private final AsyncRunner taskRunner;
    private final AuthenticationManager authenticationManager;

    public TripQuery(RetrofitProvider serviceProvider, ErrorResponseConverter eResponseConverter, AsyncRunner taskRunner, AuthenticationManager authenticationManager) {
        this.taskRunner = taskRunner;
        this.tripsService = serviceProvider.createService(TripsService.class);
        this.errorParser = eResponseConverter;
        this.authenticationManager = authenticationManager;
    }

    public TypedResultPromise<Void, ApiErrorType> setTripLabel(Trip trip, TypedResultCallback<Void, ApiErrorType> callback) {
        return taskRunner.runTypedTask(promise -> {
            // The online check fails fast with a connection error before the label is validated or
            // sent.
            if (!NetworkUtils.isOnline(ConnectedCarApplication.getAppContext())) {
                promise.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
                return;
            }

            Result updatePatchResult = updateTripLabel(trip);
            if (updatePatchResult.isSuccess()) {
                // The local row is updated only after the server call succeeds, so a failed patch
                // leaves the stored label untouched.
                saveLocalTripLabel(trip);
                promise.succeed(null);
            } else {
                promise.fail(updatePatchResult.getFailureReason());
            }
        }, callback);
    }

    private Result updateTripLabel(Trip trip) {
        // When TripLabel.fromName returns null for the trip's labels, the result is UNKNOWN and no
        // network call is made.
        TripLabel tripLabel = TripLabel.fromName(trip.labels);
        if (tripsService == null || tripLabel == null) {
            return new Result(ApiErrorType.UNKNOWN);
        }
        if (authenticationManager.getCurrentUserIdentifiers() == null) {
            return new Result(ApiErrorType.HTTP_UNAUTHORIZED);
        }
        Response<Void> response;
        try {
            // The trip is addressed by its server tripId, and the patch body carries
            // tripLabel.toString().
            response = tripsService.updateLabel(trip.tripId, new Trip.TripPatch(tripLabel.toString())).execute();
        } catch (IOException e) {
            Timber.d(e, "Error updating trip label.");
            return new Result(ApiErrorType.HTTP_CONNECTION_ERROR);
        }
        // Any non-2xx status goes through errorParser into an ApiErrorType carried by a failing
        // Result.
        if (!response.isSuccessful()) {
            ApiResult errorResult = errorParser.convert(response, ApiErrorDetail.class);
            return new Result(ApiErrorType.fromResponse(errorResult));
        }
        return new Result();
    }

    private void saveLocalTripLabel(Trip trip) {
        // The lookup uses tripId; a trip missing locally is logged and skipped while the promise
        // still succeeds.
        Trip localTrip =
                new Select().from(Trip.class).where("tripId = ?", trip.tripId).executeSingle();
        if (localTrip == null) {
            Timber.w("Couldn't find local trip with id [%s]", trip.tripId);
            return;
        }
        localTrip.labels = trip.labels;
        localTrip.save();
    }

    public TypedResultPromise<List<TripEvent>, ApiErrorType> getTripEvents(String tripId, TypedResultCallback<List<TripEvent>, ApiErrorType> callback) {
        return taskRunner.runTypedTask(promise -> {
            //Check if events are stored in the db
            List<TripEvent> events = new Select().from(TripEvent.class).where("tripId = ?", tripId).orderBy("timestamp").execute();
            if (events.size() > 0) {
                // A lone null event is the marker saved when a download gave no usable events; it
                // is reported as an empty list so the network is not queried again.
                if (events.size() == 1 && events.get(0).isNullEvent()) {
                    promise.succeed(new ArrayList<>());
                    return;
                }
                promise.succeed(events);
                return;
            }

            Response<ApiResponse<VehicleEvent>> eventResponse;
            if (!NetworkUtils.isOnline(ConnectedCarApplication.getAppContext())) {
                promise.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
                return;
            }
            try {
                eventResponse = tripsService.requestTripsEvents(tripId).execute();
            } catch (IOException | RuntimeException ex) {
                // Exceptions from the request map to UNKNOWN here, not to a connection error.
                promise.fail(ApiErrorType.UNKNOWN);
                return;
            }

            // A failed status, a missing body or a missing data list all fail with UNKNOWN; the
            // error body is not parsed.
            if (!(eventResponse.isSuccessful() && eventResponse.body() != null && eventResponse.body().data != null)) {
                promise.fail(ApiErrorType.UNKNOWN);
                return;
            }
            List<VehicleEvent> tripEventList = eventResponse.body().data;

            // Delete the old list of events
            ActiveAndroid.beginTransaction();
            try {

            // Because the delete is inside the transaction, an exception during the loop leaves it
            // unmarked, so the old events are replaced only if every step completes.
            new Delete().from(TripEvent.class).where("tripId = ?", tripId).execute();

            // Save the new list of events
            for (VehicleEvent dto : tripEventList) {
                TripEvent event = TripEvent.parseDto(dto, tripId);
                // Events without a type or location, or with a latitude or longitude of exactly
                // 0.0, are skipped and not saved.
                if (event.type == null || event.location == null || event.location.latitude == 0.0 || event.location.longitude == 0.0) {
                    continue;
                }
                event.saveWithChildren();
                // events is the empty list returned by the database query above, reused here to
                // collect the saved events.
                events.add(event);
            }

            if (events.isEmpty()) {
                // When every downloaded event was filtered out, a null event is stored so later
                // calls return an empty list from the cache.
                TripEvent.getNullEventForTrip(tripId).saveWithChildren();
            }

            ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }

            promise.succeed(events);
        }, callback);
    }
}
