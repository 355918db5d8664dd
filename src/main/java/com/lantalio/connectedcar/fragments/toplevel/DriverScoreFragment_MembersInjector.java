/*
 * Injects an AsyncRunner, a Tracker, a TripRepository, a DriverScoreQuery, a UiHelper, a
 * SnackbarOwner and an EventBus into a DriverScoreFragment. injectMembers fetches each one from
 * its stored Provider once per call, in that order. It then hands each value to a public static
 * setter that writes the fragment field directly.
 */
package com.lantalio.connectedcar.fragments.toplevel;

import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.queries.DriverScoreQuery;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.ui.SnackbarOwner;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/** Field injection helpers for {@link DriverScoreFragment}. */
public final class DriverScoreFragment_MembersInjector implements dagger.MembersInjector<DriverScoreFragment> {
    /**
     * Supplies the AsyncRunner that is stored in the fragment's appSession field.
     */
    private final Provider<AsyncRunner> appSessionProvider;

    private final Provider<Tracker> analyticsTrackerProvider;

    /**
     * Its TripRepository ends up in the fragment's scoreSummaryCache field.
     */
    private final Provider<TripRepository> scoreSummaryCacheProvider;

    private final Provider<DriverScoreQuery> scoreQueryProvider;

    /**
     * The UiHelper it supplies goes to the scoreMeterHelper field.
     */
    private final Provider<UiHelper> scoreMeterHelperProvider;

    private final Provider<SnackbarOwner> snackbarPresenterProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * All seven parameter types differ, so a misordered call fails to compile. Null providers are
     * stored without checks and fail only when get() is called.
     */
    public DriverScoreFragment_MembersInjector(
        Provider<AsyncRunner> appSessionProvider,
        Provider<Tracker> analyticsTrackerProvider,
        Provider<TripRepository> scoreSummaryCacheProvider,
        Provider<DriverScoreQuery> scoreQueryProvider,
        Provider<UiHelper> scoreMeterHelperProvider,
        Provider<SnackbarOwner> snackbarPresenterProvider,
        Provider<EventBus> eventBusProvider) {
        this.appSessionProvider = appSessionProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.scoreSummaryCacheProvider = scoreSummaryCacheProvider;
        this.scoreQueryProvider = scoreQueryProvider;
        this.scoreMeterHelperProvider = scoreMeterHelperProvider;
        this.snackbarPresenterProvider = snackbarPresenterProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(DriverScoreFragment instance) {
        // If a get() throws partway through, earlier fields stay set. For example, a failure in
        // scoreQueryProvider leaves appSession, analyticsTracker and scoreSummaryCache assigned
        // and the other four untouched.
        injectAppSession(instance, appSessionProvider.get());
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectScoreSummaryCache(instance, scoreSummaryCacheProvider.get());
        injectScoreQuery(instance, scoreQueryProvider.get());
        injectScoreMeterHelper(instance, scoreMeterHelperProvider.get());
        injectSnackbarPresenter(instance, snackbarPresenterProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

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

    /**
     * The SnackbarOwner is written to snackbarPresenter, so renaming that field means changing
     * this line too.
     */
    public static void injectSnackbarPresenter(DriverScoreFragment fragment, SnackbarOwner snackbarPresenter) {
        fragment.snackbarPresenter = snackbarPresenter;
    }

    /**
     * Unlike the dashboard injector, this writes to a field named eventBus.
     */
    public static void injectEventBus(DriverScoreFragment fragment, EventBus eventBus) {
        fragment.eventBus = eventBus;
    }
}
