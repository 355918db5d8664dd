package com.lantalio.connectedcar.api.models.data;

import java.util.Date;
import java.util.List;

public class Trip2 {
    public Trip2() {
    }

    

    @com.e.a.f(a = "id")
      public String id = null;

    @com.e.a.f(a = "complete")
      public Boolean complete = null;

    @com.e.a.f(a = "name")
      public String name = null;

    @com.e.a.f(a = "driverId")
      public String driverId = null;

    @com.e.a.f(a = "vehicleId")
      public String vehicleId = null;

    @com.e.a.f(a = "deviceId")
      public String deviceId = null;

    @com.e.a.f(a = "number")
      public Integer number = null;

    @com.e.a.f(a = "startTimestamp")
      public Date startTimestamp = null;

    @com.e.a.f(a = "endTimestamp")
      public Date endTimestamp = null;

    @com.e.a.f(a = "duration")
      public Long duration = null;

    @com.e.a.f(a = "labels")
      public String labels = null;

    @com.e.a.f(a = "distance")
      public Integer distance = null;

    @com.e.a.f(a = "startOdometer")
      public Integer startOdometer = null;

    @com.e.a.f(a = "endOdometer")
      public Integer endOdometer = null;

    @com.e.a.f(a = "numberOfHarshBrakes")
      public Integer numberOfHarshBrakes = null;

    @com.e.a.f(a = "numberOfHarshAccelerations")
      public Integer numberOfHarshAccelerations = null;

    @com.e.a.f(a = "averageSpeed")
      public Double averageSpeed = null;

    @com.e.a.f(a = "score")
      public TripScore score = null;

    @com.e.a.f(a = "idleTime")
      public Double idleTime = null;

    @com.e.a.f(a = "maximumSpeed")
      public Double maximumSpeed = null;

    @com.e.a.f(a = "readingCount")
      public Integer readingCount = null;

    @com.e.a.f(a = "overSpeed")
      public Integer overSpeed = null;

    @com.e.a.f(a = "restingBatteryVoltage")
      public Double restingBatteryVoltage = null;

    @com.e.a.f(a = "minimumBatteryVoltage")
      public Double minimumBatteryVoltage = null;

    @com.e.a.f(a = "routeGeometry")
      public String routeGeometry = null;

    @com.e.a.f(a = "fuelConsumption")
      public Double fuelConsumption = null;

    @com.e.a.f(a = "engineTimeToStart")
      public Long engineTimeToStart = null;

    @com.e.a.f(a = "speedHistogram")
      public StatisticsGroup speedHistogram = null;

    @com.e.a.f(a = "accelerationHistogram")
      public StatisticsGroup accelerationHistogram = null;

    @com.e.a.f(a = "decelerationHistogram")
      public StatisticsGroup decelerationHistogram = null;

    @com.e.a.f(a = "dtcs")
      public List<FaultRecord> dtcs = null;

    @com.e.a.f(a = "additionalAttributes")
      public List<Attribute> additionalAttributes = null;

    @com.e.a.f(a = "events")
      public List<VehicleEvent> events = null;

    @com.e.a.f(a = "startLocation")
      public Coordinates startLocation = null;

    @com.e.a.f(a = "endLocation")
      public Coordinates endLocation = null;

    @com.e.a.f(a = "startAddress")
      public StreetAddress startAddress = null;

    @com.e.a.f(a = "endAddress")
      public StreetAddress endAddress = null;

    @com.e.a.f(a = "lastUpdatedTimestamp")
      public Date lastUpdatedTimestamp = null;

    @com.e.a.f(a = "reportedTimestamp")
      public Date reportedTimestamp = null;

    @com.e.a.f(a = "averageBatteryVoltage")
      public Double averageBatteryVoltage = null;
}
