package com.lantalio.connectedcar.api.models.data;

public class VehicleSeed {

    public VehicleSeed() {
    }

    @com.e.a.f(a = "name")
    public String name = null;

    @com.e.a.f(a = "seedOdometer")
    public Integer seedOdometer = null;
}
