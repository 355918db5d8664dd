package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Event posted when the connected status of the device is changed.
 */
public class ConnectedStatusUpdatedEvent {

    private final Boolean statusIsConnected;

    public ConnectedStatusUpdatedEvent(Boolean statusIsConnected) {
        this.statusIsConnected = statusIsConnected;
    }

    public Boolean isConnected() {
        return statusIsConnected;
    }
}
