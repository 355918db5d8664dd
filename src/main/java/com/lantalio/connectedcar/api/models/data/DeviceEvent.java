package com.lantalio.connectedcar.api.models.data;

import java.util.Date;

public class DeviceEvent {
    public DeviceEvent() {
    }

    

    @com.e.a.f(a = "description")
      public String description = null;

    @com.e.a.f(a = "deviceId")
      public String deviceId = null;

    @com.e.a.f(a = "deviceTimestamp")
      public Date deviceTimestamp = null;

    @com.e.a.f(a = "reportedTimestamp")
      public Date reportedTimestamp = null;

    @com.e.a.f(a = "tripId")
      public String tripId = null;

    @com.e.a.f(a = "type")
      public String type = null;

    @com.e.a.f(a = "unit")
      public String unit = null;

    @com.e.a.f(a = "value")
      public String value = null;
}
