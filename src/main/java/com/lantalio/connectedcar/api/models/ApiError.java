/*
 * JSON error body with error and error_description keys; a key absent from the payload leaves its
 * field null.
 */
package com.lantalio.connectedcar.api.models;

public class ApiError {
    public ApiError() {
    }

    @com.squareup.moshi.Json(name = "error")
      public String error = null;
    @com.squareup.moshi.Json(name = "error_description")
      public String errorDescription = null;
}
