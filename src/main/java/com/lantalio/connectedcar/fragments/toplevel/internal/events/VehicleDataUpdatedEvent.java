package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Indicates when a vehicle request has successfully updated vehicle data.
 */
public class VehicleDataUpdatedEvent {
}
