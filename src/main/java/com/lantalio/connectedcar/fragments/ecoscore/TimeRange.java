/*
 * Time windows, each carrying a string value; fromValue maps a value back to its constant.
 */
package com.lantalio.connectedcar.fragments.ecoscore;

public enum TimeRange {

    LAST_24_HOURS("last_24_hours"),
    LAST_7_DAYS("last_7_days"),
    LAST_30_DAYS("last_30_days"),
    LAST_90_DAYS("last_90_days"),
    FOREVER("forever");

    private final String value;

    TimeRange(String v) {
        value = v;
    }

    /**
     * Does a linear, case-sensitive match on value. An unknown string, or null (equals(null) is
     * false), falls through to IllegalArgumentException.
     */
    public static TimeRange fromValue(String v) {
        for (TimeRange c: TimeRange.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException();
    }
    
}
