package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The only expectation for this event is that it is triggered at the start of all search requests.
 */
public class SearchRequestStartedEvent {
}
