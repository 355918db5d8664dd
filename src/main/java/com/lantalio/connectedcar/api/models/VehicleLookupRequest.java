package com.lantalio.connectedcar.api.models;

public class VehicleLookupRequest {
    public VehicleLookupRequest() {
    }

    @com.e.a.f(a = "deviceId")
      public String deviceId = null;
    @com.e.a.f(a = "driverId")
      public String driverId = null;
    @com.e.a.f(a = "vehicleId")
      public String vehicleId = null;
    @com.e.a.f(a = "licensePlate")
      public String licensePlate = null;
}
