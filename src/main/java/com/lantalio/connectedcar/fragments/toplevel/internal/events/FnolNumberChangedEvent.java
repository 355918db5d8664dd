/*
 * Immutable record of a new FNOL number with two flags set by the poster: whether the number
 * should be sent to the server, and whether the server already holds it.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Posted when the FNOL number changes
 */
public class FnolNumberChangedEvent {

    private final String newNumber;
    private final boolean sendToServer;
    private final boolean updatedOnServer;

    /**
     * No check ties the two flags together, so all four combinations can be built.
     */
    public FnolNumberChangedEvent(String newNumber,
                                  boolean sendToServer,
                                  boolean updatedOnServer) {
        this.newNumber = newNumber;
        this.sendToServer = sendToServer;
        this.updatedOnServer = updatedOnServer;
    }

    public String getNumber() {
        return newNumber;
    }

    public boolean wasSendToServer() {
        return sendToServer;
    }

    public boolean wasUpdatedOnServer() {
        return updatedOnServer;
    }
}
