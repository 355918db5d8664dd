/*
 * One trip decoded from JSON: links to driver, vehicle and device, timing, distance and odometer
 * readings, harsh-event counts and speeds, battery voltages, a score, three histograms, fault
 * records, extra attributes, events, and start and end locations and addresses. Every field is a
 * boxed type or object starting at null, so a key missing from the payload stays null and readers
 * must check before unboxing. Date fields need a Date adapter in the Moshi instance.
 */
package com.lantalio.connectedcar.api.models.data;

import java.util.Date;
import java.util.List;

public class Trip2 {
    public Trip2() {
    }

    

    @com.squareup.moshi.Json(name = "id")
      public String id = null;

    @com.squareup.moshi.Json(name = "complete")
      public Boolean complete = null;

    @com.squareup.moshi.Json(name = "name")
      public String name = null;

    @com.squareup.moshi.Json(name = "driverId")
      public String driverId = null;

    @com.squareup.moshi.Json(name = "vehicleId")
      public String vehicleId = null;

    @com.squareup.moshi.Json(name = "deviceId")
      public String deviceId = null;

    @com.squareup.moshi.Json(name = "number")
      public Integer number = null;

    @com.squareup.moshi.Json(name = "startTimestamp")
      public Date startTimestamp = null;

    @com.squareup.moshi.Json(name = "endTimestamp")
      public Date endTimestamp = null;

    /**
     * Long, while distance and the odometers are Integer; a number beyond the int range fails to
     * decode into those Integer fields but fits here.
     */
    @com.squareup.moshi.Json(name = "duration")
      public Long duration = null;

    /**
     * A single string, not a list.
     */
    @com.squareup.moshi.Json(name = "labels")
      public String labels = null;

    @com.squareup.moshi.Json(name = "distance")
      public Integer distance = null;

    /**
     * Start and end odometer are separate readings; distance arrives as its own field and is not
     * computed here from their difference.
     */
    @com.squareup.moshi.Json(name = "startOdometer")
      public Integer startOdometer = null;

    @com.squareup.moshi.Json(name = "endOdometer")
      public Integer endOdometer = null;

    @com.squareup.moshi.Json(name = "numberOfHarshBrakes")
      public Integer numberOfHarshBrakes = null;

    @com.squareup.moshi.Json(name = "numberOfHarshAccelerations")
      public Integer numberOfHarshAccelerations = null;

    @com.squareup.moshi.Json(name = "averageSpeed")
      public Double averageSpeed = null;

    @com.squareup.moshi.Json(name = "score")
      public TripScore score = null;

    @com.squareup.moshi.Json(name = "idleTime")
      public Double idleTime = null;

    @com.squareup.moshi.Json(name = "maximumSpeed")
      public Double maximumSpeed = null;

    @com.squareup.moshi.Json(name = "readingCount")
      public Integer readingCount = null;

    @com.squareup.moshi.Json(name = "overSpeed")
      public Integer overSpeed = null;

    @com.squareup.moshi.Json(name = "restingBatteryVoltage")
      public Double restingBatteryVoltage = null;

    @com.squareup.moshi.Json(name = "minimumBatteryVoltage")
      public Double minimumBatteryVoltage = null;

    /**
     * Kept as an unparsed string; nothing in this class reads it.
     */
    @com.squareup.moshi.Json(name = "routeGeometry")
      public String routeGeometry = null;

    @com.squareup.moshi.Json(name = "fuelConsumption")
      public Double fuelConsumption = null;

    @com.squareup.moshi.Json(name = "engineTimeToStart")
      public Long engineTimeToStart = null;

    /**
     * All three histograms share the StatisticsGroup type.
     */
    @com.squareup.moshi.Json(name = "speedHistogram")
      public StatisticsGroup speedHistogram = null;

    @com.squareup.moshi.Json(name = "accelerationHistogram")
      public StatisticsGroup accelerationHistogram = null;

    @com.squareup.moshi.Json(name = "decelerationHistogram")
      public StatisticsGroup decelerationHistogram = null;

    /**
     * List of FaultRecord entries; null when the key is absent, which differs from an empty list.
     */
    @com.squareup.moshi.Json(name = "dtcs")
      public List<FaultRecord> dtcs = null;

    @com.squareup.moshi.Json(name = "additionalAttributes")
      public List<Attribute> additionalAttributes = null;

    @com.squareup.moshi.Json(name = "events")
      public List<VehicleEvent> events = null;

    /**
     * StreetAddress carries its own Coordinates location, so each trip end can hold two separate
     * coordinate values.
     */
    @com.squareup.moshi.Json(name = "startLocation")
      public Coordinates startLocation = null;

    @com.squareup.moshi.Json(name = "endLocation")
      public Coordinates endLocation = null;

    @com.squareup.moshi.Json(name = "startAddress")
      public StreetAddress startAddress = null;

    @com.squareup.moshi.Json(name = "endAddress")
      public StreetAddress endAddress = null;

    @com.squareup.moshi.Json(name = "lastUpdatedTimestamp")
      public Date lastUpdatedTimestamp = null;

    @com.squareup.moshi.Json(name = "reportedTimestamp")
      public Date reportedTimestamp = null;

    @com.squareup.moshi.Json(name = "averageBatteryVoltage")
      public Double averageBatteryVoltage = null;
}
