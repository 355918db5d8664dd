package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The only expectation for this event is that it is triggered when the selected search result
 * has been saved as one of the favourites.
 */
public class SearchResultSavedEvent {
}
