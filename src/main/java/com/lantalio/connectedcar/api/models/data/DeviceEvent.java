/*
 * One event reported by a device, optionally tied to a trip, with type, value and unit all kept as
 * strings, plus device and reported timestamps.
 */
package com.lantalio.connectedcar.api.models.data;

import java.util.Date;

public class DeviceEvent {
    public DeviceEvent() {
    }

    

    @com.squareup.moshi.Json(name = "description")
      public String description = null;

    @com.squareup.moshi.Json(name = "deviceId")
      public String deviceId = null;

    /**
     * Date fields need a Date adapter in the Moshi instance, since Moshi has no built-in one.
     */
    @com.squareup.moshi.Json(name = "deviceTimestamp")
      public Date deviceTimestamp = null;

    @com.squareup.moshi.Json(name = "reportedTimestamp")
      public Date reportedTimestamp = null;

    @com.squareup.moshi.Json(name = "tripId")
      public String tripId = null;

    @com.squareup.moshi.Json(name = "type")
      public String type = null;

    @com.squareup.moshi.Json(name = "unit")
      public String unit = null;

    @com.squareup.moshi.Json(name = "value")
      public String value = null;
}
