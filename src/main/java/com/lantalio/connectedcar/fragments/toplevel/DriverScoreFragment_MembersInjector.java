package com.lantalio.connectedcar.fragments.toplevel;

import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.queries.DriverScoreQuery;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.ui.SnackbarOwner;
import org.greenrobot.eventbus.EventBus;

/** Field injection helpers for {@link DriverScoreFragment}. */
public final class DriverScoreFragment_MembersInjector implements dagger.MembersInjector<DriverScoreFragment> {
    public static void injectAppSession(DriverScoreFragment fragment, AsyncRunner appSession) {
        fragment.appSession = appSession;
    }

    public static void injectAnalyticsTracker(DriverScoreFragment fragment, Tracker analyticsTracker) {
        fragment.analyticsTracker = analyticsTracker;
    }

    public static void injectScoreSummaryCache(DriverScoreFragment fragment, TripRepository scoreSummaryCache) {
        fragment.scoreSummaryCache = scoreSummaryCache;
    }

    public static void injectScoreQuery(DriverScoreFragment fragment, DriverScoreQuery scoreQuery) {
        fragment.scoreQuery = scoreQuery;
    }

    public static void injectScoreMeterHelper(DriverScoreFragment fragment, UiHelper scoreMeterHelper) {
        fragment.scoreMeterHelper = scoreMeterHelper;
    }

    public static void injectSnackbarPresenter(DriverScoreFragment fragment, SnackbarOwner snackbarPresenter) {
        fragment.snackbarPresenter = snackbarPresenter;
    }

    public static void injectEventBus(DriverScoreFragment fragment, EventBus eventBus) {
        fragment.eventBus = eventBus;
    }
}
