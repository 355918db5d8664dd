package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The only expectation for this event is that it is triggered when the user location needs updated.
 */
public class UserLocationRequestedEvent {
}
