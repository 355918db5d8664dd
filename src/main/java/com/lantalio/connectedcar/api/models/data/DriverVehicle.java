package com.lantalio.connectedcar.api.models.data;

public class DriverVehicle {

    @com.e.a.f(a = "driverId")
    public String driverId;

    @com.e.a.f(a = "channelId")
    public String channelId;

    @com.e.a.f(a = "make")
    public String make;

    @com.e.a.f(a = "model")
    public String model;

    @com.e.a.f(a = "stats")
    public DrivingStats stats;
}
