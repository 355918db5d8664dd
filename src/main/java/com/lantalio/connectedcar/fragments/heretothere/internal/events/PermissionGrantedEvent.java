package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The permission granted event needs to hold the requestIdentifier so we can determine for which
 * permission the user was granted permissions.
 */
public class PermissionGrantedEvent {

    private final int requestIdentifier;

    public PermissionGrantedEvent(int requestIdentifier) {
        this.requestIdentifier = requestIdentifier;
    }

    public int getRequestIdentifier() {
        return requestIdentifier;
    }
}
