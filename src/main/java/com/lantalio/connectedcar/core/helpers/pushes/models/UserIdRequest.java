package com.lantalio.connectedcar.core.helpers.pushes.models;

import com.e.a.f;

public class UserIdRequest {
    @f(a = "id")
    public String id = null;

}
