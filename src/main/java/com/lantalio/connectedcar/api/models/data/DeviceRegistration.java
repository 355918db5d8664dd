/*
 * Registration body pairing a device type with a device token, sent with snake_case keys.
 */
package com.lantalio.connectedcar.api.models.data;

public class DeviceRegistration {
    public DeviceRegistration() {
    }

    

    @com.squareup.moshi.Json(name = "device_type")
      public String deviceType = null;

    @com.squareup.moshi.Json(name = "device_token")
      public String deviceToken = null;
}
