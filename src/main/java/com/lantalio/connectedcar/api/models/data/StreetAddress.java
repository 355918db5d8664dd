package com.lantalio.connectedcar.api.models.data;

public class StreetAddress {
    public StreetAddress() {
    }

    

    @com.e.a.f(a = "moniker")
      public String moniker = null;

    @com.e.a.f(a = "location")
      public Coordinates location = null;

    @com.e.a.f(a = "streetNumber")
      public String streetNumber = null;

    @com.e.a.f(a = "streetName")
      public String streetName = null;

    @com.e.a.f(a = "streetType")
      public String streetType = null;

    @com.e.a.f(a = "suburb")
      public String suburb = null;

    @com.e.a.f(a = "areaCode")
      public String areaCode = null;

    @com.e.a.f(a = "stateRegion")
      public String stateRegion = null;

    @com.e.a.f(a = "country")
      public String country = null;
}
