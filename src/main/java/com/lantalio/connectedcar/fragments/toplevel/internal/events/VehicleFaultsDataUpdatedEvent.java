/*
 * Holds the updated Dtc fault list from a successful fetch. The list reference is returned exactly
 * as passed, so any change to it is shared.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

import com.lantalio.connectedcar.data.models.Dtc;

import java.util.List;

/**
 * Gives the updated list of {@link Dtc} faults.
 */
public class VehicleFaultsDataUpdatedEvent {

    private final List<Dtc> faults;

    public VehicleFaultsDataUpdatedEvent(List<Dtc> faults) {
        this.faults = faults;
    }

    public List<Dtc> getFaults() {
        return faults;
    }
}
