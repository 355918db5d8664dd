/*
 * Immutable pair of a fuel level and a timestamp from a successful update. Both are reference
 * types, so either can be null if the poster passes null.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

import java.util.Date;

public class FuelLevelDataUpdatedEvent {

    private final Float level;
    private final Date timestamp;

    public FuelLevelDataUpdatedEvent(Float level, Date timestamp) {
        this.level = level;
        this.timestamp = timestamp;
    }

    public Float getFuelLevel() {
        return level;
    }

    public Date getTimestamp() {
        return timestamp;
    }

}
