package com.lantalio.connectedcar.api.models.data;

import com.e.a.f;

public class StatisticsBucket {
    @f(a = "name")
    public String name = null;
    @f(a = "value")
    public String value = null;
    @f(a = "units")
    public String units = null;
}
