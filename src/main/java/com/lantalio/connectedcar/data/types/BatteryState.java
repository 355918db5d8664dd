package com.lantalio.connectedcar.data.types;

/**
 * The battery health states the vehicle's "batteryStatus" label can report.
 */
public enum BatteryState {

    GOOD("GOOD"),
    LOW("LOW"),
    BATTERY_NEEDS_CHARGING("BATTERY_NEEDS_CHARGING"),
    BAD("BAD"),
    POSSIBLY_FAULTY("POSSIBLY_FAULTY"),
    UNKNOWN(null);

    private final String label;

    BatteryState(String label) {
        this.label = label;
    }

    /**
     * The state with the given label; UNKNOWN for a null or unknown label, so the result is
     * never null.
     */
    public static BatteryState fromLabel(String label) {
        for (BatteryState state : BatteryState.values()) {
            if (state.label != null && state.label.equals(label)) {
                return state;
            }
        }
        return UNKNOWN;
    }
}
