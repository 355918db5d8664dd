/*
 * Lookup body with four optional identifiers for device, driver, vehicle and licence plate; null
 * fields are left out of the JSON by default, so only set ones are sent.
 */
package com.lantalio.connectedcar.api.models;

public class VehicleLookupRequest {
    public VehicleLookupRequest() {
    }

    @com.squareup.moshi.Json(name = "deviceId")
      public String deviceId = null;
    @com.squareup.moshi.Json(name = "driverId")
      public String driverId = null;
    @com.squareup.moshi.Json(name = "vehicleId")
      public String vehicleId = null;
    @com.squareup.moshi.Json(name = "licensePlate")
      public String licensePlate = null;
}
