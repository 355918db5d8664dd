package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.queries.DriverScoreQuery;

public final class ScoreSummaryHandler_MembersInjector
implements dagger.MembersInjector<ScoreSummaryHandler>
{

    public static void injectQuery(ScoreSummaryHandler object,
            DriverScoreQuery query) {
        object.scoreSummaryQuery = query;
    }
}
