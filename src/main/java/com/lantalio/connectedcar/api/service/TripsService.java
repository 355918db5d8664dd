/*
 * Retrofit definitions for trips: paged listing, a two-step CSV export, event fetching and label
 * updates. An export starts with one of two requests that return a job id, and that id then goes
 * to requestCsvFile to get the resource URL. The paging parameter names are written already
 * percent-escaped and marked encoded, so their brackets are sent escaped exactly once.
 */
package com.lantalio.connectedcar.api.service;

import com.lantalio.connectedcar.api.models.data.VehicleEvent;
import com.lantalio.connectedcar.api.responses.ApiResponse;
import com.lantalio.connectedcar.api.responses.TripsCsvLocationResponse;
import com.lantalio.connectedcar.api.responses.TripsExportResponse;
import com.lantalio.connectedcar.api.responses.TripsResponse;
import com.lantalio.connectedcar.data.models.Trip;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TripsService {

    /**
     * Fetches a page of the user's trips, newest first.
     */

    @GET("trips?order=desc&sort=startTimestamp")
    Call<TripsResponse> listTrips(
            @QueryMap(encoded=true) Map<String, String> options,
            @Query(value = "page%5Boffset%5D", encoded=true) int page,
            @Query(value = "page%5Blimit%5D", encoded=true) int count,
            @Query("filter.driverId") String driverId,
            @Query("filter.vehicleId") String vehicleId
    );

    /**
     * Both export requests use the same path and format; this one also sends filter.tag. The date
     * bounds are sent unencoded, so callers must make them URL-safe.
     */
    @GET("trips?format=csv")
    Call<TripsExportResponse> requestCsvExport(
            @Query("defaultTag") String defaultTag,
            @Query("filter.tag") String tag,
            @Query(value = "filter.fromTripDate", encoded=true) String fromTripDate,
            @Query(value = "filter.toTripDate", encoded=true) String toTripDate,
            @Query("filter.driverId") String driverId,
            @Query("filter.vehicleId") String vehicleId
    );

    /**
     * Leaves out the tag filter parameter entirely, but still sends defaultTag.
     */
    @GET("trips?format=csv")
    Call<TripsExportResponse> requestCsvExportNoTagFilter(
            @Query("defaultTag") String defaultTag,
            @Query(value = "filter.fromTripDate", encoded=true) String fromTripDate,
            @Query(value = "filter.toTripDate", encoded=true) String toTripDate,
            @Query("filter.driverId") String driverId,
            @Query("filter.vehicleId") String vehicleId
    );

    @GET("trips/csv/{jobId}")
    Call<TripsCsvLocationResponse> requestCsvFile(
            @Path("jobId") String jobId
    );

    /**
     * Fetches the events of a trip.
     */

    @GET("trips/{tripId}/events")
    Call<ApiResponse<VehicleEvent>> requestTripsEvents(
            @Path("tripId") String tripId
    );

    /**
     * Sends only the patch body for the trip, and the response has no content.
     */
    @PATCH("trips/{tripId}")
    Call<Void> updateLabel(
            @Path("tripId") String tripId,
            @Body Trip.TripPatch body
    );
}
