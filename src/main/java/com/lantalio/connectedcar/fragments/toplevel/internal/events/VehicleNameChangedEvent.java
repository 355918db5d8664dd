/*
 * Immutable record of a new vehicle name with two independent flags: whether the name should be
 * sent to the server, and whether the server already reflects it.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Posted when the Vehicle Name changes
 */
public class VehicleNameChangedEvent {

    private final String newName;
    private final boolean sendToServer;
    private final boolean updatedOnServer;

    /**
     * No check ties the flags together, so all four combinations can be built, and the name is not
     * checked for null.
     */
    public VehicleNameChangedEvent(String newName,
                                   boolean sendToServer,
                                   boolean updatedOnServer) {
        this.newName = newName;
        this.sendToServer = sendToServer;
        this.updatedOnServer = updatedOnServer;
    }

    public String getName() {
        return newName;
    }

    public boolean wasSendToServer() {
        return sendToServer;
    }

    public boolean wasUpdatedOnServer() {
        return updatedOnServer;
    }
}
