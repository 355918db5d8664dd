package com.lantalio.connectedcar.api.models.data;

import com.e.a.f;

public class LeaderboardPeriods {

    @com.e.a.f(a = "last_24_hours")
    public DriversResponse last24Hours;

    @com.e.a.f(a = "last_7_days")
    public DriversResponse last7Days;

    @com.e.a.f(a = "last_30_days")
    public DriversResponse last30Days;

    @f(a = "last_90_days")
    public DriversResponse last90Days;

    @f(a = "forever")
    public DriversResponse forever;

}
