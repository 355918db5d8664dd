package com.lantalio.connectedcar.core.helpers.pushes.models;

import com.e.a.f;

import java.util.List;

public class DeviceRegistrationResponse {
    @f(a = "user_id")
    public String userId = null;

    @f(a = "devices")
    public List<UserIdRequest> devices = null;

    @f(a = "groups")
    public List<Object> groups = null;
}
