/*
 * Marker event with no payload, signalling that a fuel level update failed.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

public class FuelLevelDataUpdateFailedEvent {
}
