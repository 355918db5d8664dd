/*
 * Per-trip score breakdown held in Trip2.score: speed figures, harsh braking and acceleration
 * values, a driver rating, four component scores and a total eco score.
 */
package com.lantalio.connectedcar.api.models.data;

public class TripScore {
    public TripScore() {
    }

    

    /**
     * Like every field here a boxed Double, so each may be null on its own; code combining them
     * must skip or default the missing ones.
     */
    @com.squareup.moshi.Json(name = "topSpeed")
      public Double topSpeed = null;

    @com.squareup.moshi.Json(name = "averageSpeed")
      public Double averageSpeed = null;

    @com.squareup.moshi.Json(name = "harshBraking")
      public Double harshBraking = null;

    @com.squareup.moshi.Json(name = "harshAcceleration")
      public Double harshAcceleration = null;

    @com.squareup.moshi.Json(name = "driverRating")
      public Double driverRating = null;

    @com.squareup.moshi.Json(name = "idlingScore")
      public Double idlingScore = null;

    @com.squareup.moshi.Json(name = "speedingScore")
      public Double speedingScore = null;

    @com.squareup.moshi.Json(name = "brakingScore")
      public Double brakingScore = null;

    @com.squareup.moshi.Json(name = "accelerationScore")
      public Double accelerationScore = null;

    @com.squareup.moshi.Json(name = "totalEcoScore")
      public Double totalEcoScore = null;
}
