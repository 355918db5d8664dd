/*
 * A user's id under snake_case user_id, with DeviceId entries under devices and ResponseCode
 * entries under groups.
 */
package com.lantalio.connectedcar.api.models.data;

import java.util.List;

public class UserDevices {
    public UserDevices() {
    }

    

    @com.squareup.moshi.Json(name = "user_id")
      public String userId = null;

    @com.squareup.moshi.Json(name = "devices")
      public List<DeviceId> devices = null;

    @com.squareup.moshi.Json(name = "groups")
      public List<ResponseCode> groups = null;
}
