package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The only expectation for this event is that it is triggered when an unknown error has occurred.
 */
public class UnknownErrorOccurredEvent {
}
