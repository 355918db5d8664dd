/*
 * One vehicle record: id and name, make, model, series and variant, build and model years,
 * odometer readings with a seed value and its timestamp, colours, licence plate and region,
 * engine, transmission and body details, statuses, harsh-event counts and a milOn flag. Every
 * field is a boxed type or object starting at null, so missing keys stay null; Date fields need a
 * Date adapter in the Moshi instance.
 */
package com.lantalio.connectedcar.api.models.data;

import java.util.Date;

public class Vehicle2 {
    public Vehicle2() {
    }

    

    @com.squareup.moshi.Json(name = "id")
      public String id = null;

    @com.squareup.moshi.Json(name = "series")
      public String series = null;

    @com.squareup.moshi.Json(name = "variant")
      public String variant = null;

    @com.squareup.moshi.Json(name = "make")
      public String make = null;

    @com.squareup.moshi.Json(name = "model")
      public String model = null;

    @com.squareup.moshi.Json(name = "buildYear")
      public Integer buildYear = null;

    @com.squareup.moshi.Json(name = "modelYear")
      public Integer modelYear = null;

    @com.squareup.moshi.Json(name = "odometer")
      public Integer odometer = null;

    /**
     * Paired with seedOdometerTimestamp; VehicleSeed sends the same seedOdometer key together with
     * a name.
     */
    @com.squareup.moshi.Json(name = "seedOdometer")
      public Integer seedOdometer = null;

    @com.squareup.moshi.Json(name = "seedOdometerTimestamp")
      public Date seedOdometerTimestamp = null;

    /**
     * An Integer code whose meaning this class does not define.
     */
    @com.squareup.moshi.Json(name = "odometerType")
      public Integer odometerType = null;

    @com.squareup.moshi.Json(name = "colour")
      public String colour = null;

    @com.squareup.moshi.Json(name = "salesColour")
      public String salesColour = null;

    @com.squareup.moshi.Json(name = "vin")
      public String vin = null;

    @com.squareup.moshi.Json(name = "engineType")
      public String engineType = null;

    @com.squareup.moshi.Json(name = "licensePlate")
      public String licensePlate = null;

    @com.squareup.moshi.Json(name = "licensePlateRegion")
      public String licensePlateRegion = null;

    /**
     * A full Date kept apart from the buildYear Integer; the two are decoded independently.
     */
    @com.squareup.moshi.Json(name = "buildDate")
      public Date buildDate = null;

    @com.squareup.moshi.Json(name = "transmissionType")
      public String transmissionType = null;

    @com.squareup.moshi.Json(name = "status")
      public String status = null;

    @com.squareup.moshi.Json(name = "bodyType")
      public String bodyType = null;

    @com.squareup.moshi.Json(name = "batteryStatus")
      public String batteryStatus = null;

    @com.squareup.moshi.Json(name = "signature")
      public String signature = null;

    /**
     * Long here while numberOfHarshAccelerations is Integer, so code reading both unboxes them to
     * different types.
     */
    @com.squareup.moshi.Json(name = "numberOfHarshBrakes")
      public Long numberOfHarshBrakes = null;

    @com.squareup.moshi.Json(name = "numberOfHarshAccelerations")
      public Integer numberOfHarshAccelerations = null;

    @com.squareup.moshi.Json(name = "milOn")
      public Boolean milOn = null;

    @com.squareup.moshi.Json(name = "name")
      public String name = null;
}
