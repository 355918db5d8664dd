/*
 * Carries the current search text on the event bus; StateCoordinator copies it into its searchTerm
 * field unchanged.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * Holds the search term.
 */
public class SearchTermChangedEvent {

    private final String searchTerm;

    public SearchTermChangedEvent(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public String getSearchTerm() {
        return searchTerm;
    }
}
