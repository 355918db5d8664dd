package com.lantalio.connectedcar.api.models.data;

public class TripScore {
    public TripScore() {
    }

    

    @com.e.a.f(a = "topSpeed")
      public Double topSpeed = null;

    @com.e.a.f(a = "averageSpeed")
      public Double averageSpeed = null;

    @com.e.a.f(a = "harshBraking")
      public Double harshBraking = null;

    @com.e.a.f(a = "harshAcceleration")
      public Double harshAcceleration = null;

    @com.e.a.f(a = "driverRating")
      public Double driverRating = null;

    @com.e.a.f(a = "idlingScore")
      public Double idlingScore = null;

    @com.e.a.f(a = "speedingScore")
      public Double speedingScore = null;

    @com.e.a.f(a = "brakingScore")
      public Double brakingScore = null;

    @com.e.a.f(a = "accelerationScore")
      public Double accelerationScore = null;

    @com.e.a.f(a = "totalEcoScore")
      public Double totalEcoScore = null;
}
