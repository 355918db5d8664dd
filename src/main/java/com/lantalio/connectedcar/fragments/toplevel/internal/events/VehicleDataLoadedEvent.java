/*
 * Wraps a loaded Vehicle in an immutable holder; getVehicle returns the same reference the
 * constructor received.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

import com.lantalio.connectedcar.data.models.Vehicle;

/**
 * Gives a loaded {@link Vehicle} object.
 */
public class VehicleDataLoadedEvent {

    private final Vehicle vehicle;

    public VehicleDataLoadedEvent(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

}
