/*
 * Pairs a period label string with the Stats for that period.
 */
package com.lantalio.connectedcar.api.models.data;

public class StatsPeriod {

    @com.squareup.moshi.Json(name = "period")
    public String period;

    @com.squareup.moshi.Json(name = "stats")
    public Stats stats;
}
