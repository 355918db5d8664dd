package com.lantalio.connectedcar.fragments.heretothere.internal.events;

import android.support.v7.widget.SearchView;

/**
 * EVENT
 *
 * Holds the search view needed for the handler.
 */
public class SearchInitialisedEvent {

    private final SearchView searchView;

    public SearchInitialisedEvent(SearchView searchView) {
        this.searchView = searchView;
    }

    public SearchView getSearchView() {
        return searchView;
    }
}
