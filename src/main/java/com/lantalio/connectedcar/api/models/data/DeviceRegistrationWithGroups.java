/*
 * Same two snake_case fields as DeviceRegistration plus a groups list of strings; null fields are
 * omitted from the JSON by default.
 */
package com.lantalio.connectedcar.api.models.data;

import java.util.List;

public class DeviceRegistrationWithGroups {
    public DeviceRegistrationWithGroups() {
    }

    

    @com.squareup.moshi.Json(name = "device_type")
      public String deviceType = null;

    @com.squareup.moshi.Json(name = "device_token")
      public String deviceToken = null;

    @com.squareup.moshi.Json(name = "groups")
      public List<String> groups = null;
}
