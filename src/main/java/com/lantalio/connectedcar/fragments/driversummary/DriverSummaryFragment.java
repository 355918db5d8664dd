/*
 * Shows a driver's eco-score summary: the current and previous overall scores with a colour
 * gradient between them, a message comparing the two, four best per-category scores, and the
 * average and longest trip distance and time. A DriverSummary arrives either from the
 * coordinator's stored summary when the view is created or from a DriverSummaryEvent while the
 * fragment is resumed. bindSummary pushes it into the bound views through small helpers that turn
 * a missing value into a placeholder. The views must be bound before any bind call, and the event
 * subscription lasts only from onResume to onPause.
 */
package com.lantalio.connectedcar.fragments.driversummary;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.coordinators.DriverSummaryCoordinator;
import com.lantalio.connectedcar.core.coordinators.DriverSummaryEvent;
import com.lantalio.connectedcar.data.models.DriverSummary;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.helpers.ui.DateFormatHelper;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.views.StatisticView;

import org.joda.time.Duration;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverSummaryFragment extends AbstractRootFragment {

    @BindView(R.id.compare_line)
    protected View compareLine;

    @BindView(R.id.current_score_label)
    protected StatisticView currentScore;

    // Stats
    @BindView(R.id.avg_distance)
    protected TextView avgDistance;

    @BindView(R.id.avg_time)
    protected TextView avgTime;

    @BindDimen(R.dimen.radius_driver_summary_compare_line)
    protected float radiusCorner;

    // Eco Score meter tiles
    @BindView(R.id.eco_score_score_meter_accelerating)
    protected StatisticView statisticViewAccelerating;

    @BindView(R.id.eco_score_score_meter_braking)
    protected StatisticView statisticViewBraking;

    @BindView(R.id.eco_score_score_meter_idling)
    protected StatisticView statisticViewIdling;

    @BindView(R.id.eco_score_score_meter_speed)
    protected StatisticView statisticViewSpeed;

    @BindView(R.id.eco_score_changes_text)
    protected TextView ecoScoreChangesLabel;

    @BindView(R.id.previous_score_label)
    protected StatisticView previousScore;


    /**
     * Neither the converter nor the helper is assigned by the view binding class; both are read by
     * the bind helpers below.
     */
    UnitConverter unitConverter;

    UiHelper uiHelper;

    @BindView(R.id.max_trip)
    protected TextView maxDistance;

    @BindView(R.id.max_time)
    protected TextView maxTime;

    /**
     * Obtained once per fragment from getInstance; it supplies both the stored summary and the
     * event subscription.
     */
    private final DriverSummaryCoordinator coordinator = DriverSummaryCoordinator.getInstance();

    /**
     * Colours run left to right in array order, and the bound radiusCorner rounds the line's ends.
     */
    private GradientDrawable buildCompareGradient(int previousColor, int currentColor) {
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[] {previousColor, currentColor});
        gradient.setCornerRadius(radiusCorner);
        return gradient;
    }

    private void setDistanceText(TextView view, Double distanceMeters) {
        String distanceString;
        // A missing distance shows "--" rather than a zero, so "no data" and a zero-length trip
        // read differently.
        if(distanceMeters == null) {
            distanceString = "--";
        }
        else {
            // The converter turns metres into kilometres; the result is then formatted with the
            // shared distance format and put into the driver_summary_distance string resource.
            double distanceKm = unitConverter.metersToKilometres(distanceMeters);
            distanceString = getResources().getString(R.string.driver_summary_distance,
                    AppConstants.distanceFormat.format(distanceKm));
        }

        view.setText(distanceString);
    }

    private void setTimeText(TextView view, Integer timeSeconds) {
        String timeText;
        // A missing time also shows "--"; otherwise formatting is left to DateFormatHelper.
        if(timeSeconds == null) {
            timeText = "--";
        }
        else {
            Duration duration = new Duration(timeSeconds.longValue());
            timeText = DateFormatHelper.formatDuration(getResources(), duration);
        }

        view.setText(timeText);
    }

    private void bindSummary(DriverSummary summary) {
        // Both overall score circles are capped before their values are applied further down.
        previousScore.setMaximumCircleSizeCap(300);
        currentScore.setMaximumCircleSizeCap(300);

        // The steps run in this order: the compare line, the change message, the four category
        // tiles, then the trip texts. Each step reads only from summary, so reordering them would
        // not change the result.
        updateCompareLine(summary.currentScore, summary.previousScore);
        updateScoreChangeLabel(summary.currentScore, summary.previousScore);
        bindBestScores(summary);
        bindTripStats(summary);
    }

    private void bindStatistic(StatisticView statisticView, Integer score) {
        // Null and negative scores both count as missing: -1 shows N/A, while 0 is a real score
        // and is tinted and drawn.
        boolean scoreAvailable = score != null && score >= 0;

        // N/A is toggled on every call, so a tile that later receives a valid score leaves the N/A
        // state again.
        statisticView.setShowsNa(!scoreAvailable);

        if(scoreAvailable) {
            // Set the tint color and the score only if the score is valid
            statisticView.applyTintColor(uiHelper.scoreColor(score), true);
            statisticView.applyValue(score.floatValue(), true);
        }
    }

    private void updateScoreChangeLabel(int currentScore, int previousScore) {
        String scoreText;
        // Three-way comparison of the overall scores: current 72 against previous 65 picks the
        // better message, 60 against 65 the worse one, and equal scores the same-score message.
        // Each message takes an emoji built by Character.toChars, which turns a code point above
        // 0xFFFF into a two-char surrogate pair.
        if (currentScore == previousScore) {
            String moneyEmoji = new String(Character.toChars(0x1F44C));
            scoreText = getResources().getString(R.string.ds_thesame_score_message, moneyEmoji);
        } else if (currentScore > previousScore) {
            String celebrationEmoji = new String(Character.toChars(0x1F389));
            scoreText = getResources().getString(R.string.ds_better_score_message, celebrationEmoji);
        } else {
            String sadEmoji = new String(Character.toChars(0x1F622));
            scoreText = getResources().getString(R.string.ds_worse_score_message, sadEmoji);
        }

        ecoScoreChangesLabel.setText(scoreText);
    }


    private void updateScoreChangeLabel(Integer currentScore, Integer previousScore) {
        // When either score is missing no comparison is possible, so a fixed message is shown;
        // otherwise both values are unboxed and passed to the int overload.
        if (currentScore == null || previousScore == null) {
            ecoScoreChangesLabel.setText(R.string.ds_no_score_available_message);
        }
        else {
            updateScoreChangeLabel(currentScore.intValue(), previousScore.intValue());
        }
    }

    public static DriverSummaryFragment newInstance() {
        return new DriverSummaryFragment();
    }

    private void bindBestScores(DriverSummary summary) {
        bindStatistic(statisticViewAccelerating, summary.bestAccelerationScore);
        bindStatistic(statisticViewBraking, summary.bestBrakingScore);
        bindStatistic(statisticViewIdling, summary.bestIdleScore);
        bindStatistic(statisticViewSpeed, summary.bestSpeedScore);
    }

    // the compare line fades from the previous score's colour to the current score's colour
    private void updateCompareLine(Integer currentScore, Integer previousScore) {
        // These colours come from the raw values, before bindStatistic decides whether a score
        // counts as missing.
        int firstColor = uiHelper.scoreColor(previousScore);
        int secondColor = uiHelper.scoreColor(currentScore);

        bindStatistic(this.previousScore, previousScore);
        bindStatistic(this.currentScore, currentScore);
        compareLine.setBackground(buildCompareGradient(firstColor, secondColor));
    }

    private void loadSummary() {
        // Binds whatever summary the coordinator currently holds; later changes arrive through
        // handleSummaryChangedEvent.
        bindSummary(coordinator.getSummary());
    }

    private void bindTripStats(DriverSummary summary) {
        setDistanceText(avgDistance, summary.averageDistance);
        setDistanceText(maxDistance, summary.longestTrip);
        setTimeText(avgTime, summary.averageTime);
        setTimeText(maxTime, summary.longestTime);
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSummaryChangedEvent(DriverSummaryEvent event) {
        bindSummary(event.getSummary());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_driver_summary, container, false);
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause mirrors onResume, which registers after
        // super.onResume, so no event reaches the fragment outside the resumed state.
        coordinator.unregisterSubscriber(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        coordinator.registerSubscriber(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so a recreated view starts from the coordinator's
        // current summary.
        loadSummary();
    }
}
