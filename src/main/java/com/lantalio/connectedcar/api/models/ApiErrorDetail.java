/*
 * One error entry with title, detail and code strings plus a source object; ErrorSource declares
 * no fields, so keys inside source are skipped.
 */
package com.lantalio.connectedcar.api.models;

public class ApiErrorDetail {
    public ApiErrorDetail() {
    }

    @com.squareup.moshi.Json(name = "source")
      public ErrorSource source = null;
    @com.squareup.moshi.Json(name = "title")
      public String title = null;
    @com.squareup.moshi.Json(name = "detail")
      public String detail = null;
    @com.squareup.moshi.Json(name = "code")
      public String code = null;
}
