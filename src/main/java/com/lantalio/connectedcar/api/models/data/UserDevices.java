package com.lantalio.connectedcar.api.models.data;

import java.util.List;

public class UserDevices {
    public UserDevices() {
    }

    

    @com.e.a.f(a = "user_id")
      public String userId = null;

    @com.e.a.f(a = "devices")
      public List<DeviceId> devices = null;

    @com.e.a.f(a = "groups")
      public List<ResponseCode> groups = null;
}
