package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The only expectation for this event is that it is triggered when the search term is submitted.
 */
public class SearchTermSubmittedEvent {
}
