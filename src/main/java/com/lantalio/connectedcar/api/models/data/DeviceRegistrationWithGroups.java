package com.lantalio.connectedcar.api.models.data;

import java.util.List;

public class DeviceRegistrationWithGroups {
    public DeviceRegistrationWithGroups() {
    }

    

    @com.e.a.f(a = "device_type")
      public String deviceType = null;

    @com.e.a.f(a = "device_token")
      public String deviceToken = null;

    @com.e.a.f(a = "groups")
      public List<String> groups = null;
}
