/*
 * Supplies ScoreSummaryHandler instances to a dependency-injection graph; get() delegates to
 * newInstance(), which builds a new handler and injects a DriverScoreQuery read from the provider
 * each time, while the static create() returns one with no query injected.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.queries.DriverScoreQuery;

public final class ScoreSummaryHandlerFactory implements dagger.internal.Factory<ScoreSummaryHandler>
{
    private javax.inject.Provider<DriverScoreQuery> queryProvider;

    public ScoreSummaryHandlerFactory(javax.inject.Provider<DriverScoreQuery> queryProvider) {
        this.queryProvider = queryProvider;
    }

    public static ScoreSummaryHandler create() {
        return new ScoreSummaryHandler();
    }

    public ScoreSummaryHandler newInstance() {
        ScoreSummaryHandler object = new ScoreSummaryHandler();
        ScoreSummaryHandler_MembersInjector.injectQuery(object, queryProvider.get());
        return object;
    }

    @Override
    public ScoreSummaryHandler get() {
        return newInstance();
    }
}
