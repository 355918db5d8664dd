package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The only expectation for this event is that it is triggered by the user tapping 'Get Directions'.
 */
public class GetDirectionsTappedEvent {
}
