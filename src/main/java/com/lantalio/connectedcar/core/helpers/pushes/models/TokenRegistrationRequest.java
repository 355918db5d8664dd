package com.lantalio.connectedcar.core.helpers.pushes.models;

import com.e.a.f;

public class TokenRegistrationRequest {

    @f(a = "device_type")
    public String deviceType = null;

    @f(a = "device_token")
    public String deviceToken = null;
}
