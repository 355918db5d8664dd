/*
 * Wraps a single device id; UserDevices lists these under devices.
 */
package com.lantalio.connectedcar.api.models.data;

public class DeviceId {
    public DeviceId() {
    }

    

    @com.squareup.moshi.Json(name = "id")
      public String id = null;
}
