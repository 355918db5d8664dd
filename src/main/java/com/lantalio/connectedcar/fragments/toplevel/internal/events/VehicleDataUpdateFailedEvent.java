/*
 * Carries the reason a vehicle data fetch failed, optionally together with a Vehicle supplied by
 * the poster.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.types.ApiErrorType;

/**
 * Posted when fetching vehicle data failed
 */
public class VehicleDataUpdateFailedEvent {

    private final ApiErrorType reason;

    private Vehicle vehicle;

    /**
     * Leaves vehicle unset, so getVehicle returns null for events built with only a reason.
     */
    public VehicleDataUpdateFailedEvent(ApiErrorType reason) {
        this.reason = reason;
    }

    public VehicleDataUpdateFailedEvent(ApiErrorType reason, Vehicle vehicle) {
        this.reason = reason;
        this.vehicle = vehicle;
    }

    public ApiErrorType getReason() {
        return reason;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }
}
