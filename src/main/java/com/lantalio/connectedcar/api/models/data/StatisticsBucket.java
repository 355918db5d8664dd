/*
 * One named statistic with its value and units, all kept as strings.
 */
package com.lantalio.connectedcar.api.models.data;

import com.squareup.moshi.Json;

public class StatisticsBucket {
    @Json(name = "name")
    public String name = null;
    @Json(name = "value")
    public String value = null;
    @Json(name = "units")
    public String units = null;
}
