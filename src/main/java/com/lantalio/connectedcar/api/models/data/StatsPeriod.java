package com.lantalio.connectedcar.api.models.data;

public class StatsPeriod {

    @com.e.a.f(a = "period")
    public String period;

    @com.e.a.f(a = "stats")
    public Stats stats;
}
