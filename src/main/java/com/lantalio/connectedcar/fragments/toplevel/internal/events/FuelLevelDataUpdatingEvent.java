package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Used while car fuel level is updating.
 */
public class FuelLevelDataUpdatingEvent {
}
