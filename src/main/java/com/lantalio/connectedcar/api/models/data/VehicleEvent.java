package com.lantalio.connectedcar.api.models.data;

import com.e.a.f;

import java.util.Date;
import java.util.List;

public class VehicleEvent {
    @f(a = "location")
    public Coordinates location = null;
    @f(a = "type")
    public String type = null;
    @f(a = "description")
    public String description = null;
    @f(a = "reportedTimestamp")
    public Date reportedTimestamp = null;
    @f(a = "deviceTimestamp")
    public Date deviceTimestamp = null;
    @f(a = "attributes")
    public List<EventAttribute> attributes = null;
}
