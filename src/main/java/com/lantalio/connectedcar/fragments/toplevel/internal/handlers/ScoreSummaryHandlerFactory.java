package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.queries.DriverScoreQuery;

public final class ScoreSummaryHandlerFactory implements b.a.b_2<ScoreSummaryHandler>
{
    private javax.a.a_2<DriverScoreQuery> queryProvider;

    public static ScoreSummaryHandler create() {
        return new ScoreSummaryHandler();
    }

    public ScoreSummaryHandler newInstance() {
        ScoreSummaryHandler object = new ScoreSummaryHandler();
        ScoreSummaryHandlerMembersInjector.injectQuery(object, queryProvider.get());
        return object;
    }

    @Override
    public ScoreSummaryHandler get() {
        return newInstance();
    }
}
