package com.lantalio.connectedcar.api.models.data;

public class DeviceRegistration {
    public DeviceRegistration() {
    }

    

    @com.e.a.f(a = "device_type")
      public String deviceType = null;

    @com.e.a.f(a = "device_token")
      public String deviceToken = null;
}
