package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * This event is triggered once the maps have been initialised.
 */
public class MapsInitialisedEvent {
}
