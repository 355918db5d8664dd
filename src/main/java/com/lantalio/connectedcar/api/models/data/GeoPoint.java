package com.lantalio.connectedcar.api.models.data;

import java.util.Date;

public class GeoPoint {

    @com.e.a.f(a = "latitude")
    public Double latitude;

    @com.e.a.f(a = "longitude")
    public Double longitude;

    @com.e.a.f(a = "accuracy")
    public Integer accuracy;

    @com.e.a.f(a = "validity")
    public Double validity;

    @com.e.a.f(a = "locationTimestamp")
    public Date locationTimestamp;

    @com.e.a.f(a = "reportedTimestamp")
    public Date reportedTimestamp;
}
