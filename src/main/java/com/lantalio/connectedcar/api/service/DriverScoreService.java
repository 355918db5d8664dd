/*
 * Retrofit call for a driver's score over a time window, asking for version 2 of the vendor media
 * type through the Accept header. The date bounds and the option map are sent unencoded, so
 * callers must make them URL-safe.
 */
package com.lantalio.connectedcar.api.service;

import com.lantalio.connectedcar.api.models.data.TripScore;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DriverScoreService {

    @GET("drivers/{driverId}/score")
    @Headers("Accept: application/vnd.connectedcar+json;version=2")
    Call<TripScore> getDriverScore(
            @Path("driverId") String driver,
            @Query(value = "filter.fromDateTime", encoded=true) String fromDateTime,
            @Query(value = "filter.toDateTime", encoded=true) String toDateTime,
            @QueryMap(encoded=true) Map<String, String> options);
}
