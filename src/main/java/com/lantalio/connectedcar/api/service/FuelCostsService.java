package com.lantalio.connectedcar.api.service;

import com.lantalio.connectedcar.api.models.data.FuelPricing;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Used to fetch fuel costs from the API
 */

public interface FuelCostsService {

    /**
     * Fetches the current fuel costs
     */

    @GET("vehicles/fuelCosts")
    Call<FuelPricing> getFuelCosts();
}
