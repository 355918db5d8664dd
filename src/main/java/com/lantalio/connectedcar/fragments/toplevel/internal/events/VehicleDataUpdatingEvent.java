package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Indicates when a vehicle request is starting.
 */
public class VehicleDataUpdatingEvent {
}
