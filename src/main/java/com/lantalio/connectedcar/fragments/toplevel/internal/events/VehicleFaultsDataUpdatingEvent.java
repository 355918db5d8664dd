package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Used while Faults are updating.
 */
public class VehicleFaultsDataUpdatingEvent {
}
