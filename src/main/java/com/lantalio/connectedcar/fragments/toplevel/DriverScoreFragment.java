/*
 * Shows the driver's eco score for a 7, 30 or 90 day window chosen by tab, switching between
 * loading, empty and loaded layouts. onViewCreated wires listeners that open the detail dialog and
 * log analytics, then starts a fetch through scoreQuery. The fetch callback stores the
 * ScoreSummary, records lastRefreshTime and calls updateScoreViews, which picks the Score for
 * selectedPeriod and binds or animates the meters. refreshScore reuses the stored summary unless
 * it is over ten minutes old or a reload is forced, as when a ScoreSummaryCacheUpdatedEvent
 * arrives while the fragment is resumed. The instance is retained across configuration changes, so
 * the summary, refresh time and animation flags outlive the views they draw into.
 */
package com.lantalio.connectedcar.fragments.toplevel;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.formatting.TimeFormatter;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.models.Score;
import com.lantalio.connectedcar.data.models.ScoreSummary;
import com.lantalio.connectedcar.data.queries.DriverScoreQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.ecoscore.EcoScoreDetailDialogFragment;
import com.lantalio.connectedcar.fragments.ecoscore.TimeRange;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ScoreSummaryCacheUpdatedEvent;
import com.lantalio.connectedcar.helpers.network.NetworkUtils;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.ui.SnackbarOwner;
import com.lantalio.connectedcar.views.StatisticView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverScoreFragment extends AbstractRootFragment implements TopLevelFragment {

    /**
     * Set by the injector in inject(); of these only eventBus is null-checked before use.
     */
    protected EventBus eventBus;
    protected SnackbarOwner snackbarPresenter;
    protected DriverScoreQuery scoreQuery;
    protected AsyncRunner appSession;

    protected UiHelper scoreMeterHelper;
    /**
     * Used only by hasCachedScore(), where a null latest trip makes even a fetched summary count
     * as empty.
     */
    protected TripRepository scoreSummaryCache;
    protected Tracker analyticsTracker;

    /**
     * Assigned by DriverScoreFragment_ViewBinding when the view is bound and set to null on
     * unbind, so they are usable only between those points.
     */
    @BindView(R.id.eco_score_title_2) protected TextView ecoScoreTitle2;
    @BindView(R.id.eco_score_score_meter_main) protected StatisticView statisticViewMain;
    @BindView(R.id.eco_score_score_meter_idling) protected StatisticView statisticViewIdling;
    @BindView(R.id.eco_score_score_meter_speed) protected StatisticView statisticViewSpeed;
    @BindView(R.id.eco_score_score_meter_braking) protected StatisticView statisticViewBraking;
    @BindView(R.id.eco_score_score_meter_accelerating) protected StatisticView statisticViewAccelerating;
    @BindView(R.id.eco_score_tab_layout) protected TabLayout tabLayout;
    @BindView(R.id.eco_score_individual_scores_subtitle) protected View individualScoresSubtitle;
    @BindView(R.id.empty_layout_inner) protected ViewGroup emptyLayout;
    @BindView(R.id.loading_layout) protected ViewGroup loadingLayout;
    @BindView(R.id.eco_score_layout) protected ViewGroup loadedLayout;
    @BindView(R.id.eco_score_meter_main_tap_target) protected ViewGroup mainTapTarget;

    @BindView(R.id.eco_score_title_help_text)
    protected TextView ecoScoreHelpTextView;

    /**
     * Exactly one of the three matching layouts is visible at a time; see showState.
     */
    private enum State { EMPTY, LOADING, LOADED }

    /**
     * Last summary returned by the query; the failure path sets it to null when there is no valid
     * session.
     */
    ScoreSummary scoreSummary;

    /**
     * In-flight fetch, cleared by both callbacks and cancelled in onDestroy.
     */
    TypedResultPromise pendingRequest;
    /**
     * Null until the first response; the failure path sets it to epoch zero so the next
     * refreshScore treats it as stale.
     */
    DateTime lastRefreshTime;
    /**
     * Tab position kept across state restores; selectedPeriod is derived from it by the tab
     * listener.
     */
    int selectedTab;

    TimeRange selectedPeriod = TimeRange.LAST_7_DAYS;

    /**
     * hasAnimated makes the delayed sub-score animation run once per instance,
     * initialLoadRequested makes later view recreations load without animation, and isViewReady
     * blocks onSelected until the views are bound.
     */
    private boolean hasAnimated;
    private boolean initialLoadRequested;
    private boolean isViewReady;

    public DriverScoreFragment(){
        // Keeps this instance, and so the fields above, across activity recreation while its views
        // are rebuilt.
        setRetainInstance(true);
    }

    @Override
    protected void inject(ConnectedCarInjector connectedCarInjector) {
        connectedCarInjector.inject(this);
    }

    /**
     * Picks the suffix resource from the last digit, except that 11, 12 and 13 always take the th
     * resource: 1, 21 and 31 give st, 22 gives nd, 23 gives rd, while 12 and 14 give th.
     */
    private String getOrdinalSuffix(Resources resources, int i) {
        int j = i % 10;

        if (i < 11 || i > 13) {
            switch (j) {
                case 1:
                    return resources.getString(R.string.eco_score_date_suffix_st);
                case 2:
                    return resources.getString(R.string.eco_score_date_suffix_nd);
                case 3:
                    return resources.getString(R.string.eco_score_date_suffix_rd);
            }
        }

        return resources.getString(R.string.eco_score_date_suffix_th);
    }

    /**
     * Reads the keys written by onSaveInstanceState; -1 marks a missing refresh time, and a
     * missing tab key leaves selectedTab unchanged. Called from both onViewCreated and
     * onViewStateRestored.
     */
    private void restoreState(Bundle savedState) {
        if (savedState != null) {
            long lastRefreshTimeValue = savedState.getLong("LastRefreshTime", -1);
            if (lastRefreshTimeValue != -1) {
                lastRefreshTime = new DateTime(lastRefreshTimeValue);
            }
            if (savedState.containsKey("SelectedTab")) {
                selectedTab = savedState.getInt("SelectedTab", 0);
            }
        }
    }

    private void showDetailDialog(EcoScoreDetailDialogFragment.Page page) {
        // Shown on the activity's fragment manager with an empty tag.
        EcoScoreDetailDialogFragment.newInstance(page).
                show(getActivity().getFragmentManager(), "");
    }

    /**
     * Shows the loading layout at once and lets the callback choose loaded or empty; skipAnimation
     * is passed through to updateScoreViews.
     */
    private void loadScoreSummary(final boolean skipAnimation) {
        showState(State.LOADING);
        pendingRequest = scoreQuery.fetchScoreSummary(false, new TypedResultCallback<ScoreSummary, ApiErrorType>() {
            @Override
            public void handleFailure(ApiErrorType apiError, TypedResultPromise request) {
                pendingRequest = null;

                // Without a valid session the old summary is dropped so nothing stale is drawn;
                // with one, a previously loaded summary keeps the loaded layout up.
                if (!authenticationManager.hasValidSession()) {
                    scoreSummary = null;
                    showState(State.EMPTY);

                } else if (scoreSummary != null && hasCachedScore()) {
                    showState(State.LOADED);

                } else {
                    showState(State.EMPTY);
                }

                // Epoch zero is always more than ten minutes old, so the next refreshScore reloads
                // instead of redrawing.
                lastRefreshTime = new DateTime(0L);
                // Runs after showState, so with a kept summary it may switch the layout again;
                // with a null summary it returns without drawing.
                updateScoreViews(skipAnimation);

                // The error snackbar appears only when the device reports being online.
                if(NetworkUtils.isOnline(getActivity())){
                    snackbarPresenter.showMessage(getString(R.string.error_unknown_snackbar_title));
                }
            }

            @Override
            public void handleSuccess(ScoreSummary newSummary, TypedResultPromise request) {
                scoreSummary = newSummary;
                pendingRequest = null;

                // A summary with no latest trip in the repository is shown as empty even though
                // the fetch succeeded.
                if (hasCachedScore()) {
                    showState(State.LOADED);
                    updateScoreViews(skipAnimation);
                } else {
                    showState(State.EMPTY);
                }

                // Set after drawing; refreshScore measures its ten-minute window from this time.
                lastRefreshTime = DateTime.now();
            }
        });
    }

    // Reloads when forced, never refreshed or the last refresh is stale; otherwise redraws the cached summary.
    private void refreshScore(boolean forceRefresh) {
        // Example: refreshed at 12:00, a call at 12:09 compares 12:00 with 11:59 and does not
        // reload; at 12:11, 12:00 is before 12:01, so it reloads.
        if (forceRefresh || lastRefreshTime == null || lastRefreshTime.isBefore(DateTime.now().minusMinutes(10) )) {
            loadScoreSummary(false);
        }
        else if (scoreSummary != null && hasCachedScore()) {
            // Data is fresh: redraw from the stored summary without animation; with nothing cached
            // this branch does nothing.
            updateScoreViews(true);
        }
    }

    /**
     * Shows one of the three layouts and hides the other two with GONE, which also removes them
     * from layout.
     */
    void showState(State state) {
        loadedLayout.setVisibility(state == State.LOADED ? View.VISIBLE : View.GONE);
        loadingLayout.setVisibility(state == State.LOADING ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(state == State.EMPTY ? View.VISIBLE : View.GONE);
    }

    private void refresh() {
        refreshScore(false);
    }

    /**
     * didInitiateRefreshWithKeyboard true binds without animation; false animates the main meter
     * and the four sub-scores. Nothing changes when the fragment is not added or no summary is
     * stored.
     */
    void updateScoreViews(boolean didInitiateRefreshWithKeyboard) {
        // Callbacks and delayed work can arrive after the fragment is detached, when
        // getResources() would throw.
        if (!isAdded()) {
            return;
        }

        Resources resources = getResources();
        Score score = null;
        DateTime endTime = null;
        DateTime startTime = null;

        if (scoreSummary != null) {
            // lastUpdatedTimestamp is read as UTC milliseconds and shown in the device's default
            // zone; the window ends at that time, not at now.
            DateTime carTime = new DateTime(scoreSummary.lastUpdatedTimestamp, DateTimeZone.UTC)
                    .withZone(DateTimeZone.getDefault());
            // Each branch also logs the matching period button as clicked. Any period value not
            // listed falls into the 90-day branch through default.
            switch (selectedPeriod) {
                default:
                case LAST_90_DAYS:
                    endTime = carTime;
                    // Start is rounded down to local midnight: an update at 14:30 gives a window
                    // starting at 00:00 ninety days earlier, and the same rule applies to the 30
                    // and 7 day branches.
                    startTime = endTime.minusDays(90).withTimeAtStartOfDay();
                    score = scoreSummary.last90Days;
                    analyticsTracker.trackButtonAction(Category.ECO_SCORE, Screen.ECO_SCORE, Button2.NINETY_DAYS_BUTTON, Action.CLICKED);
                    break;

                case LAST_30_DAYS:
                    endTime = carTime;
                    startTime = endTime.minusDays(30).withTimeAtStartOfDay();
                    score = scoreSummary.last30Days;
                    analyticsTracker.trackButtonAction(Category.ECO_SCORE, Screen.ECO_SCORE, Button2.THIRTY_DAYS_BUTTON, Action.CLICKED);
                    break;

                case LAST_7_DAYS:
                    endTime = carTime;
                    startTime = endTime.minusDays(7).withTimeAtStartOfDay();
                    score = scoreSummary.last7Days;
                    analyticsTracker.trackButtonAction(Category.ECO_SCORE, Screen.ECO_SCORE, Button2.SEVEN_DAYS_BUTTON, Action.CLICKED);
                    break;
            }

            // A null or invalid score for the chosen period shows the empty layout instead.
            if (score != null && score.isValid()) {
                showState(State.LOADED);

                // The format takes start day, its suffix and formatted start time, then the same
                // three for the end, in that order.
                String line2 = resources.getString(R.string.eco_score_title_line_2,
                        startTime.getDayOfMonth(),
                        getOrdinalSuffix(resources, startTime.getDayOfMonth()),
                        TimeFormatter.format(startTime),
                        endTime.getDayOfMonth(),
                        getOrdinalSuffix(resources, endTime.getDayOfMonth()),
                        TimeFormatter.format(endTime));
                ecoScoreTitle2.setText(line2);

                scoreMeterHelper.bindScore(statisticViewMain, score, !didInitiateRefreshWithKeyboard);

                // No animation: the four sub-score meters are bound directly.
                if (didInitiateRefreshWithKeyboard) {
                    scoreMeterHelper.bindAccelerationScore(statisticViewAccelerating, score);
                    scoreMeterHelper.bindBrakingScore(statisticViewBraking, score);
                    scoreMeterHelper.bindIdlingScore(statisticViewIdling, score);
                    scoreMeterHelper.bindSpeedScore(statisticViewSpeed, score);

                } else if (!hasAnimated) {
                    // First animated draw for this instance: the sub-score animations start 400 ms
                    // later, and the flag keeps them from running again.
                    hasAnimated = true;
                    final Score finalScore = score;
                    final long postDelayMs = 400;

                    new Handler().postDelayed(() -> {
                        scoreMeterHelper.animateBrakingScore(statisticViewBraking, finalScore, true);
                        scoreMeterHelper.animateAccelerationScore(statisticViewAccelerating, finalScore, true);
                        scoreMeterHelper.animateIdlingScore(statisticViewIdling, finalScore, true);
                        scoreMeterHelper.animateSpeedScore(statisticViewSpeed, finalScore, true);

                    }, postDelayMs);

                } else {
                    // Later animated draws fade each sub-meter out over 400 ms, rebind it in the
                    // end action, then fade it back in over 400 ms, so a change takes about 800
                    // ms.
                    final long animateDurationMs = 400;
                    for (StatisticView child : new StatisticView[] { statisticViewAccelerating,  statisticViewBraking, statisticViewIdling, statisticViewSpeed}) {
                        final Score finalScore = score;
                        child.animate()
                                .setDuration(animateDurationMs)
                                .alpha(0f)
                                .withEndAction(() -> {
                                    // The end action finds which meter finished by comparing with
                                    // the fields, so each view gets its own bind method.
                                    if (statisticViewAccelerating.equals(child)) {
                                        scoreMeterHelper.bindAccelerationScore(child, finalScore);
                                    } else if (statisticViewBraking.equals(child)) {
                                        scoreMeterHelper.bindBrakingScore(child, finalScore);
                                    } else if (statisticViewIdling.equals(child)) {
                                        scoreMeterHelper.bindIdlingScore(child, finalScore);
                                    } else if (statisticViewSpeed.equals(child)) {
                                        scoreMeterHelper.bindSpeedScore(child, finalScore);
                                    }

                                    child.animate()
                                            .setDuration(animateDurationMs)
                                            .alpha(1f);
                                });
                    }
                }

            } else {
                // bindScore still receives the score here, which may be null.
                showState(State.EMPTY);
                scoreMeterHelper.bindScore(statisticViewMain, score, !didInitiateRefreshWithKeyboard);
            }
        }
    }

    /**
     * True only when a summary is stored and the trip repository has a latest trip.
     */
    boolean hasCachedScore() {
        return scoreSummary != null && scoreSummaryCache.getLatestTrip() != null;
    }

    @Override
    public FragmentId getFragmentId() {
        return FragmentId.ECO_SCORE;
    }

    @Override
    public void scrollToTop() {
        // no-op
    }

    @Override
    public boolean supportsRefresh() {
        return false;
    }

    @Override
    public void onSelected() {
        // isViewReady is set at the end of onViewCreated, so a selection before that does nothing;
        // afterwards it reattaches the snackbar and reloads or redraws depending on staleness.
        if (!isViewReady) return;

        snackbarPresenter.attach(getActivity(), null, getActivity().findViewById(R.id.main_container));
        refresh();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_driver_score, null);
    }

    /**
     * Delivered on the main thread, and only while registered between onResume and onPause; it
     * skips the ten-minute check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleScoreCacheUpdated(ScoreSummaryCacheUpdatedEvent event) {
        refreshScore(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels any fetch still in flight when the retained instance is finally destroyed.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // Detached before the view goes, pairing with the attach calls in onViewCreated and
        // onSelected.
        snackbarPresenter.detach();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Paired with the registration in onResume, so cache events are not received while paused;
        // the isRegistered checks keep repeated calls from registering twice.
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen view is logged on every resume.
        analyticsTracker.trackScreenEvent(Category.ECO_SCORE, Screen.ECO_SCORE);

        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are written only once a refresh time exists, so before the first response
        // neither is saved.
        if (lastRefreshTime != null) {
            outState.putLong("LastRefreshTime", lastRefreshTime.getMillis());
            outState.putInt("SelectedTab", selectedTab);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreState(savedInstanceState);

        statisticViewMain.setMaximumCircleSizeCap(0);
        ecoScoreHelpTextView.setOnClickListener((v) -> {
            showDetailDialog(EcoScoreDetailDialogFragment.Page.ECO);
            analyticsTracker.trackButtonAction(Category.ECO_SCORE, Screen.ECO_SCORE, Button2.ECO_SCORE_BUTTON, Action.CLICKED);
        });

        individualScoresSubtitle.setOnClickListener((v) -> {
            showDetailDialog(EcoScoreDetailDialogFragment.Page.SPEED);
            analyticsTracker.trackButtonAction(Category.ECO_SCORE, Screen.ECO_SCORE, Button2.ECO_SCORE_EXPLANATION_BUTTON, Action.CLICKED);
        });
        mainTapTarget.setOnClickListener((v) -> {
            showDetailDialog(EcoScoreDetailDialogFragment.Page.ECO);
            analyticsTracker.trackButtonAction(Category.ECO_SCORE, Screen.ECO_SCORE, Button2.ECO_SCORE_BUTTON, Action.CLICKED);
        });
        statisticViewSpeed.setOnClickListener((v) -> {
            showDetailDialog(EcoScoreDetailDialogFragment.Page.SPEED);
            analyticsTracker.trackButtonAction(Category.ECO_SCORE, Screen.ECO_SCORE, Button2.SPEED_BUTTON, Action.CLICKED);
        });
        statisticViewAccelerating.setOnClickListener((v) -> {
            showDetailDialog(EcoScoreDetailDialogFragment.Page.ACCEL);
            analyticsTracker.trackButtonAction(Category.ECO_SCORE, Screen.ECO_SCORE, Button2.ACCELERATION_BUTTON, Action.CLICKED);
        });
        statisticViewBraking.setOnClickListener((v) -> {
            showDetailDialog(EcoScoreDetailDialogFragment.Page.BRAKE);
            analyticsTracker.trackButtonAction(Category.ECO_SCORE, Screen.ECO_SCORE, Button2.BRAKING_BUTTON, Action.CLICKED);
        });
        statisticViewIdling.setOnClickListener((v) -> {
            showDetailDialog(EcoScoreDetailDialogFragment.Page.IDLE);
            analyticsTracker.trackButtonAction(Category.ECO_SCORE, Screen.ECO_SCORE, Button2.IDLING_BUTTON, Action.CLICKED);
        });
        // Positions 0, 1 and 2 map to 7, 30 and 90 days; any other position keeps the previous
        // period. Each selection redraws with animation.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                switch (selectedTab) {
                    case 0:
                        selectedPeriod = TimeRange.LAST_7_DAYS;
                        break;
                    case 1:
                        selectedPeriod = TimeRange.LAST_30_DAYS;
                        break;
                    case 2:
                        selectedPeriod = TimeRange.LAST_90_DAYS;
                        break;
                }
                updateScoreViews(false);
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) { }

            @Override public void onTabReselected(TabLayout.Tab tab) { }
        });
        // Reselects the restored tab so the listener can set selectedPeriod from it; position 0
        // already matches the default 7-day period.
        TabLayout.Tab tab = tabLayout.getTabAt(selectedTab);
        if (tab != null) {
            tab.select();
        }

        // The first view creation animates; later recreations of the retained instance pass true
        // and bind without animation.
        loadScoreSummary(initialLoadRequested);

        initialLoadRequested = true;
        snackbarPresenter.attach(getActivity(), null, getActivity().findViewById(R.id.main_container));

        // Set last so onSelected cannot run before the listeners, tab and snackbar are set up.
        isViewReady = true;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores again and refreshes, which reloads only when the restored time is missing or
        // stale, and otherwise redraws the stored summary.
        restoreState(savedInstanceState);
        refresh();
    }
}
