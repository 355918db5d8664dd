/*
 * Leaderboard results grouped by time window, with one DriversResponse per window.
 */
package com.lantalio.connectedcar.api.models.data;

import com.squareup.moshi.Json;

public class LeaderboardPeriods {

    @com.squareup.moshi.Json(name = "last_24_hours")
    public DriversResponse last24Hours;

    @com.squareup.moshi.Json(name = "last_7_days")
    public DriversResponse last7Days;

    @com.squareup.moshi.Json(name = "last_30_days")
    public DriversResponse last30Days;

    @Json(name = "last_90_days")
    public DriversResponse last90Days;

    @Json(name = "forever")
    public DriversResponse forever;

}
