package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The only expectation for this event is that it is triggered from the 'onLowMemory' callback.
 */
public class OnLowMemoryEvent {
}
