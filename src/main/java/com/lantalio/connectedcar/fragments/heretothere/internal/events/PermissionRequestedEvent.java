package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The permission requested event needs to hold the requestIdentifier so we can determine which
 * permission was requested.
 */
public class PermissionRequestedEvent {

    private final int requestIdentifier;

    public PermissionRequestedEvent(int requestIdentifier) {
        this.requestIdentifier = requestIdentifier;
    }

    public int getRequestIdentifier() {
        return requestIdentifier;
    }
}
