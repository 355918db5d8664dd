package com.lantalio.connectedcar.api.models.data;

import com.e.a.f;

public class LeaderboardEntry {

    @f(a = "ranking")
    public Integer ranking = null;

    @f(a = "ecoScore")
    public Float ecoScore = null;

    @f(a = "distance")
    public Float distance = null;

    @f(a = "tripsCount")
    public Integer tripsCount = null;

    @f(a = "make")
    public String make = null;

    @f(a = "model")
    public String model = null;

    @f(a = "name")
    public String name = null;

    @f(a = "startDate")
    public String startDate = null;

    @f(a = "endDate")
    public String endDate = null;

    @f(a = "driverId")
    public String driverId = null;

}
