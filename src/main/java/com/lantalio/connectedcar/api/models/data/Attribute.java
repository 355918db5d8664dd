package com.lantalio.connectedcar.api.models.data;

public class Attribute {
    public Attribute() {
    }

    

    @com.e.a.f(a = "description")
      public String description = null;

    @com.e.a.f(a = "name")
      public String name = null;

    @com.e.a.f(a = "value")
      public String value = null;
}
