/*
 * Aggregated driving figures for one StatsPeriod: totals for distance, driving time, fuel and
 * trips, four component scores, an eco score and per-trip averages.
 */
package com.lantalio.connectedcar.api.models.data;

public class Stats {
    @com.squareup.moshi.Json(name = "distance")
    public Double distance;

    @com.squareup.moshi.Json(name = "drivingTime")
    public Double drivingTime;

    @com.squareup.moshi.Json(name = "fuelConsumption")
    public Double fuelConsumption;

    @com.squareup.moshi.Json(name = "idlingScore")
    public Double idlingScore;

    @com.squareup.moshi.Json(name = "speedScore")
    public Double speedScore;

    @com.squareup.moshi.Json(name = "decelerationScore")
    public Double decelerationScore;

    @com.squareup.moshi.Json(name = "accelerationScore")
    public Double accelerationScore;

    @com.squareup.moshi.Json(name = "ecoScore")
    public Double ecoScore;

    /**
     * Decoded as a Double, so the count can carry a fractional value and needs rounding or casting
     * before integer use.
     */
    @com.squareup.moshi.Json(name = "tripsCount")
    public Double tripsCount;

    @com.squareup.moshi.Json(name = "averageDistance")
    public Double averageDistance;

    @com.squareup.moshi.Json(name = "averageDrivingTime")
    public Double averageDrivingTime;

    @com.squareup.moshi.Json(name = "averageFuelConsumption")
    public Double averageFuelConsumption;
}
