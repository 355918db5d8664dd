package com.lantalio.connectedcar.api.service;

import com.lantalio.connectedcar.api.models.data.DriverVehicle;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

/**
 * Fetches information about the driver's stats
 */

public interface DriverStatsService {

    /**
     * Fetches information about the driver's stats
     */
    @GET("drivers/{driverId}/stats")
    @Headers("Accept: application/vnd.connectedcar+json;version=2")
    Call<DriverVehicle> getDriverStats(@Path("driverId") String driverId);
}
