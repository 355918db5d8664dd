/*
 * Four lists of StatsPeriod entries under per_day, per_week, per_month and over_time; each entry
 * pairs a period string with its Stats.
 */
package com.lantalio.connectedcar.api.models.data;

import java.util.List;

public class DrivingStats {
    @com.squareup.moshi.Json(name = "per_day")
    public List<StatsPeriod> perDay;

    @com.squareup.moshi.Json(name = "per_week")
    public List<StatsPeriod> perWeek;

    @com.squareup.moshi.Json(name = "per_month")
    public List<StatsPeriod> perMonth;

    @com.squareup.moshi.Json(name = "over_time")
    public List<StatsPeriod> overTime;
}
