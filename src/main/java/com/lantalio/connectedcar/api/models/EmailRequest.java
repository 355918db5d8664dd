/*
 * Request body carrying one email address under the emailAddress key.
 */
package com.lantalio.connectedcar.api.models;

public class EmailRequest {
    public EmailRequest() {
    }

    @com.squareup.moshi.Json(name = "emailAddress")
      public String emailAddress = null;
}
