/*
 * Supplies a ScoreSummaryHandler with a DriverScoreQuery. The query is fetched from the provider
 * on every injectMembers call and written into the scoreSummaryQuery field by injectQuery.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.queries.DriverScoreQuery;

import javax.inject.Provider;

public final class ScoreSummaryHandler_MembersInjector
implements dagger.MembersInjector<ScoreSummaryHandler>
{
    private final Provider<DriverScoreQuery> queryProvider;

    public ScoreSummaryHandler_MembersInjector(Provider<DriverScoreQuery> queryProvider) {
        this.queryProvider = queryProvider;
    }

    @Override
    public void injectMembers(ScoreSummaryHandler instance) {
        injectQuery(instance, queryProvider.get());
    }

    /**
     * A null query is stored as is.
     */
    public static void injectQuery(ScoreSummaryHandler object,
            DriverScoreQuery query) {
        object.scoreSummaryQuery = query;
    }
}
