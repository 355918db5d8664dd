package com.lantalio.connectedcar.api.service;

import com.lantalio.connectedcar.api.models.data.VehicleInstallInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Fetches details about how to install devices on a vehicle
 */

public interface FitmentService {

    /**
     * Fetches information about how to install on a right-hand drive car
     * @param make The make of the car to be installed
     * @param model The model of the car to be installed
     * @param modelYear The model year of the car to be installed
     * @param deviceType The device type of the product
     */
    @GET("fitment?steering=rhd")
    Call<VehicleInstallInfo> getFitment(
            @Query("make") String make,
            @Query("model") String model,
            @Query("model_year") String modelYear,
            @Query("filter.device_type") String deviceType
    );
}
