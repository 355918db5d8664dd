package com.lantalio.connectedcar.fragments.heretothere.internal.events;

import com.lantalio.connectedcar.core.helpers.maps.SearchResult;

/**
 * EVENT
 *
 * The search result selected event needs to hold the search result that was selected.
 */
public class SearchResultSelectedEvent {

    private final SearchResult searchResult;

    public SearchResultSelectedEvent(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    public SearchResult getSearchResult() {
        return searchResult;
    }
}
