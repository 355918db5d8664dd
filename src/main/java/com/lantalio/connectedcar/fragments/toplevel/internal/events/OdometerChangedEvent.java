/*
 * Immutable record of a new odometer reading and seed odometer timestamp, plus flags saying
 * whether the change should go to the server and whether the server already has it.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

import java.util.Date;

/**
 * Posted when the current odometer reading changes
 */
public class OdometerChangedEvent {

    private final Integer newOdometerReading;
    private final Date newSeedOdometerTimestamp;
    private final boolean sendToServer;
    private final boolean updatedOnServer;

    /**
     * Nothing links the values: the reading and the timestamp may each be null, and all four flag
     * combinations are accepted.
     */
    public OdometerChangedEvent(Integer newOdometerReading,
                                Date newSeedOdometerTimestamp,
                                boolean sendToServer,
                                boolean updatedOnServer) {
        this.newOdometerReading = newOdometerReading;
        this.newSeedOdometerTimestamp = newSeedOdometerTimestamp;
        this.sendToServer = sendToServer;
        this.updatedOnServer = updatedOnServer;
    }

    public Integer getOdometerReading() {
        return newOdometerReading;
    }

    public Date getSeedOdometerTimestamp() {
        return newSeedOdometerTimestamp;
    }

    /**
     * Returns the sendToServer flag exactly as passed, independent of wasUpdatedOnServer.
     */
    public boolean wasSendToServer() {
        return sendToServer;
    }

    public boolean wasUpdatedOnServer() {
        return updatedOnServer;
    }
}
