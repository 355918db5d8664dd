package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The only expectation for this event is that it is triggered when the search results are no
 * longer displayed.
 */
public class SearchDismissedEvent {
}
