/*
 * Vehicle name and seedOdometer body; null fields are left out of the JSON by default.
 */
package com.lantalio.connectedcar.api.models.data;

public class VehicleSeed {

    public VehicleSeed() {
    }

    @com.squareup.moshi.Json(name = "name")
    public String name = null;

    @com.squareup.moshi.Json(name = "seedOdometer")
    public Integer seedOdometer = null;
}
