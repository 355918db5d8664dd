package com.lantalio.connectedcar.api.models.data;

public class Coordinates {
    public Coordinates() {
    }

    

    @com.e.a.f(a = "latitude")
      public Double latitude = null;

    @com.e.a.f(a = "longitude")
      public Double longitude = null;

    @com.e.a.f(a = "accuracy")
      public String accuracy = null;

    @com.e.a.f(a = "validity")
      public String validity = null;
}
