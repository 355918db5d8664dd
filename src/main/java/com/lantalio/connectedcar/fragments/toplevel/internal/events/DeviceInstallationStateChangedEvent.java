package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Posted when a device installation state change has been detected
 */
public class DeviceInstallationStateChangedEvent {
    final public boolean installed;

    public DeviceInstallationStateChangedEvent(boolean installed) {
        this.installed = installed;
    }
}
