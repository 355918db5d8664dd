/*
 * Builds one stored leaderboard row from an API entry, tagging it with the time and vehicle filter
 * it belongs to. Both filters are stored as enum ordinals, so reordering the enum constants
 * changes the meaning of rows already saved.
 */
package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.lantalio.connectedcar.api.models.data.LeaderboardEntry;

/**
 * A representation of an individual leaderboard entry.
 */
@SuppressWarnings("serial")
@Table(name = "leaderboardItem")
public class LeaderboardItem extends Model implements Cloneable {
    /**
     * What vehicle type the entry's for.
     */
    @Column(name = "vehicle_type")
    public int vehicleType;

    /**
     * What time category the entry's for.
     */
    @Column(name = "time_type")
    public int timeType;

    @Column(name = "ranking")
    public int ranking;

    @Column(name = "driverId")
    public String driverId;

    @Column(name = "distance")
    public Double distance;

    @Column(name = "ecoScore")
    public Integer ecoScore;

    @Column(name = "name")
    public String name;

    public static LeaderboardItem parseDto(final LeaderboardTimeFilterType timeType,
            final LeaderboardVehicleFilterType vehicleType, final LeaderboardEntry entry) {
        final LeaderboardItem item = new LeaderboardItem();

        // Stored as an ordinal; LeaderboardTimeFilterType.parse turns it back into a filter.
        item.timeType = timeType.ordinal();
        item.vehicleType = vehicleType.ordinal();
        // Unboxed directly, so the entry is expected to carry a distance; the eco score below is
        // the only value allowed to be missing.
        item.distance = entry.distance.doubleValue();
        item.driverId = entry.driverId;

        if (entry.ecoScore != null) {
            // Rounded to the nearest whole number, so 72.5 becomes 73 and 72.4 becomes 72; when
            // absent the field stays null.
            item.ecoScore = Math.round(entry.ecoScore.floatValue());
        }

        item.name = entry.name;
        item.ranking = entry.ranking;

        return item;
    }
}
