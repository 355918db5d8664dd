/*
 * Serves trips from the local ActiveAndroid database and refreshes it from the remote trips API
 * when a requested page is not yet stored. Public methods run their work on the AsyncRunner and
 * report through a typed promise and callback. syncTrips makes the blocking network call, maps
 * each DTO to a Trip and writes the page in one transaction, clearing the table first when the
 * page starts at offset zero. After each successful sync it raises badge events and passes the
 * twenty newest completed trips to the driver-stats coordinator. The API service is created lazily
 * and cached, and the field projection is built once in the constructor.
 */
package com.lantalio.connectedcar.data.collections;

import android.database.sqlite.SQLiteException;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.api.ApiResult;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.models.ApiErrorDetail;
import com.lantalio.connectedcar.api.models.data.Trip2;
import com.lantalio.connectedcar.api.responses.TripsResponse;
import com.lantalio.connectedcar.api.service.TripsService;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.core.coordinators.BadgesEvent;
import com.lantalio.connectedcar.core.coordinators.DriverSummaryCoordinator;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.web.IAuthenticationManager;
import com.lantalio.connectedcar.data.models.Coordinate;
import com.lantalio.connectedcar.data.models.Result;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.helpers.data.PaginationHelper;
import com.lantalio.connectedcar.helpers.network.QueryBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class TripRepository {
    private final RetrofitProvider apiServiceFactory;
    private final PaginationHelper paginationHelper;
    private final ErrorResponseConverter errorParser;
    private final AsyncRunner taskExecutor;
    private final AuthenticationManager authenticationManager;
    private final DriverSummaryCoordinator statsCoordinator;

    /**
     * Projection built once and sent with every listTrips request, listing the fields requested
     * from the server.
     */
    private final Map<String, String> columnAliases;

    /**
     * Null until the first getTripsService call creates it, then reused by later calls.
     */
    private TripsService tripsService;

    public TripRepository(
            RetrofitProvider apiServiceFactory,
            QueryBuilder projectionBuilder,
            PaginationHelper paginationHelper,
            ErrorResponseConverter errorParser,
            AsyncRunner taskExecutor,
            AuthenticationManager authenticationManager) {
        this.apiServiceFactory = apiServiceFactory;
        this.paginationHelper = paginationHelper;
        this.errorParser = errorParser;
        this.taskExecutor = taskExecutor;
        this.authenticationManager = authenticationManager;
        statsCoordinator = DriverSummaryCoordinator.getInstance();

        // Top-level fields are added with include and nested ones as parent/child pairs with
        // addField; a field missing here is not requested from the server.
        columnAliases = projectionBuilder
                .include("fuelConsumption")
                .include("numberOfHarshBrakes")
                .include("numberOfHarshAccelerations")
                .include("startTimestamp")
                .include("endTimestamp")
                .include("distance")
                .include("labels")
                .include("routeGeometry")
                .addField("startAddress", "suburb")
                .addField("startAddress", "areaCode")
                .addField("endAddress", "suburb")
                .addField("endAddress", "areaCode")
                .addField("startLocation", "latitude")
                .addField("startLocation", "longitude")
                .addField("endLocation", "latitude")
                .addField("endLocation", "longitude")
                .addField("score", "driverScore")
                .addField("score", "topSpeed")
                .addField("score", "averageSpeed")
                .addField("score", "harshBraking")
                .addField("score", "harshAcceleration")
                .build();
    }

    /**
     * Loads the first page under the same paging and sync rules as getTripsPage at offset zero.
     */
    public TypedResultPromise<List<Trip>, ApiErrorType> getTrips(
            final int limit,
            TypedResultCallback<List<Trip>, ApiErrorType> callback) {
        return getTripsPage(0, limit, callback);
    }

    /**
     * If the factory returns null the field stays null, so the next call tries again, and
     * syncTrips treats that null as an UNKNOWN error.
     */
    private TripsService getTripsService() {
        if (tripsService == null) {
            tripsService = apiServiceFactory.createService(TripsService.class);
        }

        return tripsService;
    }

    /**
     * Blocking, so it is only called from inside executor tasks. It returns a failed Result on a
     * missing service, missing identifiers, a request exception, an error response or an SQLite
     * error. totalTrips stays -1 unless the server supplies a usable total.
     */
    private Result syncTrips(int offset, int limit) {
        List<Trip2> apiTrips;
        int totalTrips = -1;
        TripsService tripsService = getTripsService();

        if (tripsService == null) {
            return new Result(ApiErrorType.UNKNOWN);
        }

        IAuthenticationManager.UserIdentifiers identifiers = authenticationManager.getCurrentUserIdentifiers();

        // Without driver and vehicle identifiers no request is made, and the caller sees an
        // unauthorized error.
        if (identifiers == null) {
            return new Result(ApiErrorType.HTTP_UNAUTHORIZED);
        }

        Response<TripsResponse> response;

        // execute runs synchronously on the current thread. Runtime exceptions are caught together
        // with I/O ones, so any request failure becomes a connection error instead of escaping the
        // task.
        try {
            response = tripsService
                    .listTrips(columnAliases, offset, limit, identifiers.driverId, identifiers.vehicleId)
                    .execute();
        } catch (IOException | RuntimeException e) {
            return new Result(ApiErrorType.HTTP_CONNECTION_ERROR);
        }

        // A body carrying data counts as success even when the list is empty; anything else is
        // parsed as an error body and mapped to an ApiErrorType.
        if (response.body() != null && response.body().data != null) {
            Object total = response.body().getMetaWithKey("Total");
            // The Total meta value is cast to Double and truncated, so 42.0 gives 42. A null or
            // non-Double value throws and leaves the -1 sentinel.
            try {
                totalTrips = ((Double) total).intValue();
            } catch (Exception ignored) {}

            apiTrips = response.body().data;
        } else {
            ApiResult error = errorParser.convert(response, ApiErrorDetail.class);
            return new Result(ApiErrorType.fromResponse(error));
        }

        // Map DTO models to database models
        List<Trip> localTrips = new ArrayList<>(apiTrips.size());

        for (Trip2 apiTrip : apiTrips) {
            // parseDto may yield null, and such entries are dropped, so localTrips can be shorter
            // than the response.
            Trip localTrip = Trip.parseDto(apiTrip);
            if (localTrip != null) {
                localTrips.add(localTrip);
            }
        }

        // Save database models
        ActiveAndroid.beginTransaction();

        // The delete and all saves commit together. setTransactionSuccessful is reached only if
        // nothing throws; otherwise endTransaction in finally rolls back and leaves the previous
        // rows in place.
        try {
            // Clear local trips if starting from the beginning
            if (offset == 0) {
                // A page from offset zero replaces the whole table, so trips no longer returned by
                // the server do not remain locally; later offsets only add rows.
                ActiveAndroid.execSQL(String.format("DELETE FROM %s;",
                        Cache.getTableInfo(Trip.class).getTableName()));
            }

            for (Trip localTrip : localTrips) {
                localTrip.saveWithChildren();
            }

            ActiveAndroid.setTransactionSuccessful();
        } catch (SQLiteException ignored) {
            // Only SQLiteException becomes a failed Result; other exceptions propagate after the
            // finally block ends the transaction.
            return new Result(ApiErrorType.UNKNOWN);
        } finally {
            ActiveAndroid.endTransaction();
        }

        // Counts every stored trip, including rows with a null start or end timestamp, unlike the
        // paging queries.
        int totalTripCount = new Select().from(Trip.class).count();

        BadgesCoordinator.getInstance().evaluateEvent(new BadgesEvent.TripDataUpdated(localTrips, totalTripCount));

        // The server total is preferred for the count badge. With Total 57 and 30 rows stored it
        // reports 57; an unusable Total falls back to 30.
        if (totalTrips > -1) {
            BadgesCoordinator.getInstance().evaluateEvent(new BadgesEvent.TripCountUpdated(localTrips, totalTrips));
        } else {
            BadgesCoordinator.getInstance().evaluateEvent(new BadgesEvent.TripCountUpdated(localTrips, totalTripCount));
        }

        // Update driver stats
        List<Trip> tripsToMerge = queryLatestTrips(20);
        // Stats are recomputed from the twenty newest completed stored trips, not only from the
        // page just fetched.
        statsCoordinator.recordTrips(tripsToMerge);

        return new Result();
    }

    /**
     * The left join to coordinates can repeat a trip once per matching coordinate row, and
     * distinct over trips.* collapses those back to one row per trip. Only trips with both
     * timestamps set are returned, newest start first.
     */
    private List<Trip> queryTripsPage(int offset, int limit) {
        return new Select("trips.*")
                .distinct()
                .from(Trip.class)
                .leftJoin(Coordinate.class)
                .on("coordinates.tripId=trips.Id")
                .where("startTimestamp IS NOT NULL")
                .where("endTimestamp IS NOT NULL")
                .orderBy("startTimestamp DESC")
                .limit(limit)
                .offset(offset)
                .execute();
    }

    /**
     * Uses the same filters and order as queryTripsPage but without the join; it feeds the driver
     * stats.
     */
    private List<Trip> queryLatestTrips(int limit) {
        return new Select()
                .from(Trip.class)
                .where("startTimestamp IS NOT NULL")
                .where("endTimestamp IS NOT NULL")
                .orderBy("startTimestamp DESC")
                .limit(limit)
                .execute();
    }

    /**
     * The local count of completed trips goes to PaginationHelper, which decides whether a remote
     * fetch is needed. A remoteOffset of -1 means the page is served from the database alone.
     */
    public TypedResultPromise<List<Trip>, ApiErrorType> getTripsPage(
            int offset, final int limit,
            TypedResultCallback<List<Trip>, ApiErrorType> callback) {
        return taskExecutor.runTypedTask(promise -> {
            From query = new Select().from(Trip.class)
                    .where("startTimestamp IS NOT NULL")
                    .where("endTimestamp IS NOT NULL");

            PaginationHelper.Offsets offsets = paginationHelper.computeOffsets(offset, limit, query.count());

            // Update local store from server if there is a page we haven't fetched yet
            if (offsets.remoteOffset != -1) {
                Result syncResult = syncTrips(offsets.remoteOffset, offsets.remoteLimit);

                // Only forward error if no locally stored trips are left to serve
                if (!syncResult.isSuccess() && query.count() <= offset) {
                    promise.fail(syncResult.getFailureReason());
                    return;
                }
            }

            // Even after a successful sync the page is read back from the database, so results
            // always carry the local filtering and order.
            promise.succeed(queryTripsPage(offset, limit));
        }, callback);
    }

    /**
     * Matches the tripId column, not the row Id; a missing trip fails the promise with a null
     * reason.
     */
    public TypedResultPromise<Trip, Object> getTripById(String tripId, TypedResultCallback<Trip, Object> callback) {
        // @formatter:off
        return taskExecutor.runTypedTask(promise -> {
            Trip trip = new Select()
                    .from(Trip.class)
                    .where("tripId = ?", tripId)
                    .executeSingle();

            if (trip == null) {
                promise.fail(null);
            } else {
                promise.succeed(trip);
            }
        }, callback);
        // @formatter:on
    }

    /**
     * Runs synchronously on the caller's thread without any sync, and returns null when no
     * completed trip is stored.
     */
    public Trip getLatestTrip() {
        List<Trip> trips = queryTripsPage(0, 1);

        if (trips.isEmpty()) {
            return null;
        }

        return trips.get(0);
    }

    /**
     * Always syncs from offset zero, so the local table is replaced. Unlike getTripsPage, it
     * reports a sync failure even when cached trips exist.
     */
    public TypedResultPromise<List<Trip>, ApiErrorType> refreshTrips(
            final int limit, TypedResultCallback<List<Trip>, ApiErrorType> callback) {
        return taskExecutor.runTypedTask(promise -> {
            Result syncResult = syncTrips(0, limit);

            if (syncResult.isSuccess()) {
                promise.succeed(queryTripsPage(0, limit));

                return;
            }

            promise.fail(syncResult.getFailureReason());
        }, callback);
    }
}
