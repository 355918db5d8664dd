/*
 * Carries one phone number string under the phoneNumber key.
 */
package com.lantalio.connectedcar.api.models.data;

public class PhoneNumber {
    public PhoneNumber() {
    }

    

    @com.squareup.moshi.Json(name = "phoneNumber")
      public String phoneNumber = null;
}
