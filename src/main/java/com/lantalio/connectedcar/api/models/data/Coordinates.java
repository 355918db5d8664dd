/*
 * Location used by trips and street addresses; accuracy and validity are strings here, unlike the
 * numeric accuracy and validity in GeoPoint.
 */
package com.lantalio.connectedcar.api.models.data;

public class Coordinates {
    public Coordinates() {
    }

    

    @com.squareup.moshi.Json(name = "latitude")
      public Double latitude = null;

    @com.squareup.moshi.Json(name = "longitude")
      public Double longitude = null;

    @com.squareup.moshi.Json(name = "accuracy")
      public String accuracy = null;

    @com.squareup.moshi.Json(name = "validity")
      public String validity = null;
}
