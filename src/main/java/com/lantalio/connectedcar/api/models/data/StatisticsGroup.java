/*
 * A typed, described group of statistics buckets, parsed by Moshi with null for absent keys.
 */
package com.lantalio.connectedcar.api.models.data;

import com.squareup.moshi.Json;

import java.util.List;

public class StatisticsGroup {
    @Json(name = "description")
    public String description = null;
    @Json(name = "type")
    public String type = null;
    @Json(name = "buckets")
    public List<StatisticsBucket> buckets = null;
}
