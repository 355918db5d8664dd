/*
 * Driver, channel, make and model for one vehicle with its DrivingStats; fields have no
 * initializers but still decode as null when their key is absent.
 */
package com.lantalio.connectedcar.api.models.data;

public class DriverVehicle {

    @com.squareup.moshi.Json(name = "driverId")
    public String driverId;

    @com.squareup.moshi.Json(name = "channelId")
    public String channelId;

    @com.squareup.moshi.Json(name = "make")
    public String make;

    @com.squareup.moshi.Json(name = "model")
    public String model;

    @com.squareup.moshi.Json(name = "stats")
    public DrivingStats stats;
}
