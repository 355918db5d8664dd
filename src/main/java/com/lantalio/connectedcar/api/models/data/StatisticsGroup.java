package com.lantalio.connectedcar.api.models.data;

import com.e.a.f;

import java.util.List;

public class StatisticsGroup {
    @f(a = "description")
    public String description = null;
    @f(a = "type")
    public String type = null;
    @f(a = "buckets")
    public List<StatisticsBucket> buckets = null;
}
