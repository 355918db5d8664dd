package com.lantalio.connectedcar.api.models.data;

public class DeviceId {
    public DeviceId() {
    }

    

    @com.e.a.f(a = "id")
      public String id = null;
}
