/*
 * Splits a flat list of rank items into two lookup tables, one per vehicle filter, each keyed by
 * time-filter ordinal. getRankingItem then picks the table from the vehicle filter and the entry
 * from the time filter.
 */
package com.lantalio.connectedcar.data.models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A container for all {@link LeaderboardRankItem}.
 */
public class LeaderboardRankItems {
    private final Map<Integer, LeaderboardRankItem> allDrivers = new HashMap<Integer, LeaderboardRankItem>();
    private final Map<Integer, LeaderboardRankItem> modelDrivers = new HashMap<Integer, LeaderboardRankItem>();

    /**
     * Creates a new instance of this class from the given list of leaderboard
     * rank items.
     * 
     * @param items
     *            a list of leaderboard rank items
     */
    public LeaderboardRankItems(final List<LeaderboardRankItem> items) {
        // When two items share a vehicle type and time type, the later one in the list overwrites
        // the earlier one.
        for (final LeaderboardRankItem item : items) {
            if (item.vehicleType == LeaderboardVehicleFilterType.ALL.ordinal()) {
                allDrivers.put(Integer.valueOf(item.timeType), item);
            } else if (item.vehicleType == LeaderboardVehicleFilterType.MODEL.ordinal()) {
                modelDrivers.put(Integer.valueOf(item.timeType), item);
            }
        }
    }

    public LeaderboardRankItem getRankingItem(
            final LeaderboardVehicleFilterType vehicleFilter,
            final LeaderboardTimeFilterType timeFilter) {
        final Map<Integer, LeaderboardRankItem> leaderboard;

        // Every filter other than ALL is routed to the model table.
        switch (vehicleFilter) {
            case ALL:
                leaderboard = allDrivers;
                break;
            default:
                leaderboard = modelDrivers;
                break;
        }

        // The ordinal is boxed to an Integer to match the keys stored in the constructor; null
        // comes back when no item exists for that time filter.
        return leaderboard.get(timeFilter.ordinal());
    }
}
