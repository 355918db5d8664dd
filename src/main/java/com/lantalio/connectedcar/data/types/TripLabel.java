package com.lantalio.connectedcar.data.types;

/**
 * The tags a trip can carry. The name is the value stored in a trip's "labels" field, sent to
 * the trips endpoints and kept in the settings ("Business" is what the trip screens compare it
 * with).
 */
public enum TripLabel {

    BUSINESS("Business"),
    LEISURE("Leisure"),
    NONE("None");

    private final String label;

    TripLabel(String label) {
        this.label = label;
    }

    /**
     * The label with the given name, or null if the name is null or unknown.
     */
    public static TripLabel fromName(String name) {
        for (TripLabel tripLabel : TripLabel.values()) {
            if (tripLabel.label.equals(name)) {
                return tripLabel;
            }
        }
        return null;
    }

    /**
     * The name shown to the user.
     */
    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
