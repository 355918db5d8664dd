package com.lantalio.connectedcar.data.models;

/**
 * An enumerator class containing all possible vehicle filter types and other
 * data associated with them.
 */
public enum LeaderboardVehicleFilterType {
    /**
     * The global leaderboard.
     */
    ALL,

    /**
     * The vehicle-specific leaderboard.
     */
    MODEL;

    private String model;

    /**
     * Parses an ordinal value into vehicle type.
     *
     * @param ordinal
     *            the ordinal
     * @return the vehicle filter corresponding to the index or null
     */
    public static LeaderboardVehicleFilterType parse(final int ordinal) {
        for (final LeaderboardVehicleFilterType value : values()) {
            if (value.ordinal() == ordinal) {
                return value;
            }
        }

        return null;
    }

    /**
     * Gets the driver vehicle model.
     *
     * @return the driver vehicle model
     */
    public String getModel() {
        if (this == ALL) {
            return null;
        }

        return model;
    }

    /**
     * Sets the driver vehicle model.
     *
     * @param model
     *            the new driver vehicle model
     */
    public void setModel(final String model) {
        this.model = model;
    }
}
