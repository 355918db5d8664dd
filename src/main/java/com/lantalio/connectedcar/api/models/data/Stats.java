package com.lantalio.connectedcar.api.models.data;

public class Stats {
    @com.e.a.f(a = "distance")
    public Double distance;

    @com.e.a.f(a = "drivingTime")
    public Double drivingTime;

    @com.e.a.f(a = "fuelConsumption")
    public Double fuelConsumption;

    @com.e.a.f(a = "idlingScore")
    public Double idlingScore;

    @com.e.a.f(a = "speedScore")
    public Double speedScore;

    @com.e.a.f(a = "decelerationScore")
    public Double decelerationScore;

    @com.e.a.f(a = "accelerationScore")
    public Double accelerationScore;

    @com.e.a.f(a = "ecoScore")
    public Double ecoScore;

    @com.e.a.f(a = "tripsCount")
    public Double tripsCount;

    @com.e.a.f(a = "averageDistance")
    public Double averageDistance;

    @com.e.a.f(a = "averageDrivingTime")
    public Double averageDrivingTime;

    @com.e.a.f(a = "averageFuelConsumption")
    public Double averageFuelConsumption;
}
