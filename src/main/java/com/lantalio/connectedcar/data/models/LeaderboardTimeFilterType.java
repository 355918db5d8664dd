package com.lantalio.connectedcar.data.models;

/**
 * An enumerator class containing all possible time filter types.
 */
public enum LeaderboardTimeFilterType {
    LAST_24_HOURS,
    LAST_7_DAYS,
    LAST_30_DAYS,
    LAST_90_DAYS,
    ALL_TIME;

    /**
     * Parses an ordinal value into a time filter.
     *
     * @param ordinal
     *            the ordinal
     * @return the time filter corresponding to the index or null
     */
    public static LeaderboardTimeFilterType parse(final int ordinal) {
        for (final LeaderboardTimeFilterType value : values()) {
            if (value.ordinal() == ordinal) {
                return value;
            }
        }

        return null;
    }
}
