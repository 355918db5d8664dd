/*
 * Name, value and description strings for one extra attribute; Trip2 keeps a list of these as
 * additionalAttributes.
 */
package com.lantalio.connectedcar.api.models.data;

public class Attribute {
    public Attribute() {
    }

    

    @com.squareup.moshi.Json(name = "description")
      public String description = null;

    @com.squareup.moshi.Json(name = "name")
      public String name = null;

    @com.squareup.moshi.Json(name = "value")
      public String value = null;
}
