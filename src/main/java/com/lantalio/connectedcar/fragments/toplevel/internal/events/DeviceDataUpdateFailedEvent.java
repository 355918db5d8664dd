/*
 * Carries why a device data update failed, plus an optional cached Device that a receiver can fall
 * back on. Both fields are fixed at construction.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.types.ApiErrorType;

/**
 * Used upon failing to update the device data.
 */
public class DeviceDataUpdateFailedEvent {

    private final ApiErrorType reason;
    private final Device cached;

    /**
     * Delegates with a null cache, so getCacheDevice returns null for events built with only a
     * reason.
     */
    public DeviceDataUpdateFailedEvent(ApiErrorType reason) {
        this(reason, null);
    }

    public DeviceDataUpdateFailedEvent(ApiErrorType reason, Device cached) {
        this.reason = reason;
        this.cached = cached;
    }

    public Device getCacheDevice() {
        return cached;
    }

    public ApiErrorType getReason() {
        return reason;
    }

}
