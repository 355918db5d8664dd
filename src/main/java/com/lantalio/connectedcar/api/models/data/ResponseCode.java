/*
 * Wraps a single code string; UserDevices uses it for its groups list.
 */
package com.lantalio.connectedcar.api.models.data;

public class ResponseCode {
    public ResponseCode() {
    }

    

    @com.squareup.moshi.Json(name = "code")
      public String code = null;
}
