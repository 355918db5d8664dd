package com.lantalio.connectedcar.api.models.data;

import java.util.List;

public class DrivingStats {
    @com.e.a.f(a = "per_day")
    public List<StatsPeriod> perDay;

    @com.e.a.f(a = "per_week")
    public List<StatsPeriod> perWeek;

    @com.e.a.f(a = "per_month")
    public List<StatsPeriod> perMonth;

    @com.e.a.f(a = "over_time")
    public List<StatsPeriod> overTime;
}
