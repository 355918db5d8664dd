/*
 * Sign-up body of six strings, each sent under a key equal to its field name; Moshi leaves null
 * fields out by default, so unset fields send no key.
 */
package com.lantalio.connectedcar.api.models;

public class SignUpRequest {
    public SignUpRequest() {
    }

    @com.squareup.moshi.Json(name = "emailAddress")
      public String emailAddress = null;
    @com.squareup.moshi.Json(name = "membershipNumber")
      public String membershipNumber = null;
    @com.squareup.moshi.Json(name = "postcode")
      public String postcode = null;
    @com.squareup.moshi.Json(name = "password")
      public String password = null;
    @com.squareup.moshi.Json(name = "vehicleName")
      public String vehicleName = null;
    @com.squareup.moshi.Json(name = "phoneNumber")
      public String phoneNumber = null;
}
