/*
 * Same single phoneNumber field as PhoneNumber, kept as a separate type.
 */
package com.lantalio.connectedcar.api.models.data;

public class PhoneNumberUpdate {
    public PhoneNumberUpdate() {
    }

    

    @com.squareup.moshi.Json(name = "phoneNumber")
      public String phoneNumber = null;
}
