package com.lantalio.connectedcar.core.helpers.pushes.models;

import com.e.a.f;

import java.util.List;

public class DeviceRegistrationRequest {

    @f(a = "device_type")
    public String deviceType = null;

    @f(a = "device_token")
    public String deviceToken = null;

    @f(a = "groups")
    public List<String> groups = null;
}
