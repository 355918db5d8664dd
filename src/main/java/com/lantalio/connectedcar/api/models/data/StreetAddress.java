/*
 * Start or end address of a Trip2, with street parts, suburb, area code, region, country, a
 * moniker and a Coordinates location.
 */
package com.lantalio.connectedcar.api.models.data;

public class StreetAddress {
    public StreetAddress() {
    }

    

    @com.squareup.moshi.Json(name = "moniker")
      public String moniker = null;

    /**
     * Coordinates rather than GeoPoint, so accuracy and validity arrive as strings and no
     * timestamps are kept.
     */
    @com.squareup.moshi.Json(name = "location")
      public Coordinates location = null;

    @com.squareup.moshi.Json(name = "streetNumber")
      public String streetNumber = null;

    @com.squareup.moshi.Json(name = "streetName")
      public String streetName = null;

    @com.squareup.moshi.Json(name = "streetType")
      public String streetType = null;

    @com.squareup.moshi.Json(name = "suburb")
      public String suburb = null;

    @com.squareup.moshi.Json(name = "areaCode")
      public String areaCode = null;

    @com.squareup.moshi.Json(name = "stateRegion")
      public String stateRegion = null;

    @com.squareup.moshi.Json(name = "country")
      public String country = null;
}
