/*
 * vehicleStatus decodes from a JSON array into a String array; productStatus is one string.
 */
package com.lantalio.connectedcar.api.models.data;

public class ProductStatus {
    public ProductStatus() {
    }

    

    @com.squareup.moshi.Json(name = "vehicleStatus")
      public String[] vehicleStatus = null;

    @com.squareup.moshi.Json(name = "productStatus")
      public String productStatus = null;
}
