/*
 * Carries a cached ScoreSummary after the cache changes; the reference is stored once and returned
 * unchanged by getCache.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

import com.lantalio.connectedcar.data.models.ScoreSummary;

public class ScoreSummaryCacheUpdatedEvent {

    private final ScoreSummary cache;

    public ScoreSummaryCacheUpdatedEvent(ScoreSummary cache) {
        this.cache = cache;
    }

    public ScoreSummary getCache() {
        return cache;
    }

}
