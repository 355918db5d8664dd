package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The only expectation for this event is that it is triggered when a search request has failed
 * for some reason.
 */
public class SearchRequestFailedEvent {
}
