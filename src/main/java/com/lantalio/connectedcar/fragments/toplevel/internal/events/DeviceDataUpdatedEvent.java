/*
 * Immutable holder for the Device produced by a successful update; the same reference is stored
 * and returned.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

import com.lantalio.connectedcar.data.models.Device;

/**
 * Used upon successfully updating the device data.
 */
public class DeviceDataUpdatedEvent {

    private final Device device;

    public DeviceDataUpdatedEvent(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

}
