/*
 * Unpersisted view of one driver-vehicle's score history: range totals keyed by TimeRange and a
 * per-month list. Both collections start empty and are never null, so a null input or null stats
 * just leaves them empty, with identity fields set only when the input exists.
 */
package com.lantalio.connectedcar.data.models;

import com.lantalio.connectedcar.api.models.data.DriverVehicle;
import com.lantalio.connectedcar.api.models.data.StatsPeriod;
import com.lantalio.connectedcar.fragments.ecoscore.TimeRange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverStatsForScore {

    public String channelId;
    public String driverId;
    public String model;
    public String make;
    public Map<TimeRange, DateHistogram> overTime = new HashMap<>();
    public List<DateHistogram> perMonth = new ArrayList<>();

    public static DriverStatsForScore parseDto(DriverVehicle stats) {
        DriverStatsForScore result = new DriverStatsForScore();
        if(stats == null){
            return result;
        }

        result.channelId = stats.channelId;
        result.driverId = stats.driverId;
        result.make = stats.make;
        result.model = stats.model;
        if(stats.stats == null){
            return result;
        }
        if(stats.stats.overTime != null) {
            for (StatsPeriod statsPeriod: stats.stats.overTime) {
                // The key comes from the period string; two periods mapping to the same TimeRange
                // leave only the later one.
                result.overTime.put(TimeRange.fromValue(statsPeriod.period), DateHistogram.parseDto(statsPeriod));
            }
        }
        if(stats.stats.perMonth != null) {
            for (StatsPeriod statsPeriod: stats.stats.perMonth) {
                // Keeps the API's order.
                result.perMonth.add(DateHistogram.parseDto(statsPeriod));
            }
        }

        return result;
    }
}
