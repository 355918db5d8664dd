package com.lantalio.connectedcar.api.models.data;

import java.util.Date;

public class Vehicle2 {
    public Vehicle2() {
    }

    

    @com.e.a.f(a = "id")
      public String id = null;

    @com.e.a.f(a = "series")
      public String series = null;

    @com.e.a.f(a = "variant")
      public String variant = null;

    @com.e.a.f(a = "make")
      public String make = null;

    @com.e.a.f(a = "model")
      public String model = null;

    @com.e.a.f(a = "buildYear")
      public Integer buildYear = null;

    @com.e.a.f(a = "modelYear")
      public Integer modelYear = null;

    @com.e.a.f(a = "odometer")
      public Integer odometer = null;

    @com.e.a.f(a = "seedOdometer")
      public Integer seedOdometer = null;

    @com.e.a.f(a = "seedOdometerTimestamp")
      public Date seedOdometerTimestamp = null;

    @com.e.a.f(a = "odometerType")
      public Integer odometerType = null;

    @com.e.a.f(a = "colour")
      public String colour = null;

    @com.e.a.f(a = "salesColour")
      public String salesColour = null;

    @com.e.a.f(a = "vin")
      public String vin = null;

    @com.e.a.f(a = "engineType")
      public String engineType = null;

    @com.e.a.f(a = "licensePlate")
      public String licensePlate = null;

    @com.e.a.f(a = "licensePlateRegion")
      public String licensePlateRegion = null;

    @com.e.a.f(a = "buildDate")
      public Date buildDate = null;

    @com.e.a.f(a = "transmissionType")
      public String transmissionType = null;

    @com.e.a.f(a = "status")
      public String status = null;

    @com.e.a.f(a = "bodyType")
      public String bodyType = null;

    @com.e.a.f(a = "batteryStatus")
      public String batteryStatus = null;

    @com.e.a.f(a = "signature")
      public String signature = null;

    @com.e.a.f(a = "numberOfHarshBrakes")
      public Long numberOfHarshBrakes = null;

    @com.e.a.f(a = "numberOfHarshAccelerations")
      public Integer numberOfHarshAccelerations = null;

    @com.e.a.f(a = "milOn")
      public Boolean milOn = null;

    @com.e.a.f(a = "name")
      public String name = null;
}
