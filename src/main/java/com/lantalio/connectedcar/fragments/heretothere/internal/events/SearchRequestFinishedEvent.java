package com.lantalio.connectedcar.fragments.heretothere.internal.events;

import com.lantalio.connectedcar.core.helpers.maps.SearchResult;

import java.util.List;

/**
 * EVENT
 *
 * The search request finished event needs to hold the list of features found.
 */
public class SearchRequestFinishedEvent {

    private final List<SearchResult> features;

    public SearchRequestFinishedEvent(List<SearchResult> features) {
        this.features = features;
    }

    public List<SearchResult> getFeatures() {
        return features;
    }
}
