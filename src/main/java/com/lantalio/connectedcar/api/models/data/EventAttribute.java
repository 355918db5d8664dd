package com.lantalio.connectedcar.api.models.data;

import com.e.a.f;

public class EventAttribute {
    @f(a = "description")
    public String description = null;
    @f(a = "name")
    public String name = null;
    @f(a = "value")
    public String value = null;
}
