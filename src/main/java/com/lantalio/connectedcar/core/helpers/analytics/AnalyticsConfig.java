/*
 * Holds the tracker id, key and token as final fields set once in the constructor and returned
 * unchanged by the getters; no value is checked for null or emptiness.
 */
package com.lantalio.connectedcar.core.helpers.analytics;

/**
 * The keys the analytics tracker is set up with.
 */
public class AnalyticsConfig {

    private final String trackerId;
    private final String trackerKey;
    private final String trackerToken;

    public AnalyticsConfig(String trackerId, String trackerKey, String trackerToken) {
        this.trackerId = trackerId;
        this.trackerKey = trackerKey;
        this.trackerToken = trackerToken;
    }

    public String getTrackerId() {
        return trackerId;
    }

    public String getTrackerKey() {
        return trackerKey;
    }

    public String getTrackerToken() {
        return trackerToken;
    }
}
