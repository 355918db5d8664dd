package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Used while the device data is updating.
 */
public class DeviceDataUpdatingEvent {
}
