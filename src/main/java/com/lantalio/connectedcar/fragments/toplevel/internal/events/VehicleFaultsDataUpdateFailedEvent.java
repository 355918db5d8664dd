/*
 * Carries the reason a faults fetch failed and, when the poster has one, a cached list of Dtc
 * faults.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

import com.lantalio.connectedcar.data.models.Dtc;
import com.lantalio.connectedcar.data.types.ApiErrorType;

import java.util.List;

/**
 * Posted when fetching faults data failed, optionally with cached faults
 */
public class VehicleFaultsDataUpdateFailedEvent {

    private final ApiErrorType reason;
    private List<Dtc> faults;

    /**
     * Delegates with null, so getCachedFaults returns null, not an empty list, for events built
     * with only a reason.
     */
    public VehicleFaultsDataUpdateFailedEvent(ApiErrorType reason) {
        this(reason, null);
    }

    public VehicleFaultsDataUpdateFailedEvent(ApiErrorType reason, List<Dtc> cached) {
        this.reason = reason;
        this.faults = cached;
    }

    public List<Dtc> getCachedFaults() {
        return faults;
    }

    public ApiErrorType getReason() {
        return reason;
    }
}
