/*
 * Maps a score to one of four colours and pushes colour and value into a StatisticView. Every
 * Score-based method picks one field of the Score and funnels it into bindScore(StatisticView,
 * Integer, boolean), where a null Score or a null or negative field leads to the not-applicable
 * display. The bind variants are the animate variants with animation turned off.
 */
package com.lantalio.connectedcar.helpers.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.data.models.Score;
import com.lantalio.connectedcar.views.StatisticView;

/**
 * Shows scores (0-100) in statistic views, tinted by how good the score is. A missing or negative
 * score shows as not applicable.
 */
public class UiHelper {

    private final Context context;

    public UiHelper(Context context) {
        this.context = context;
    }

    /**
     * The colour for a score: low, medium or high; a missing score takes the empty ring's colour.
     */
    public int scoreColor(Integer score) {
        // A null or negative score takes the ring background colour, the same rule bindScore uses
        // to decide on not applicable.
        if (score == null || score < 0) {
            return ContextCompat.getColor(context, R.color.colorDriverScoreRingBackground);
        }
        // Bands: 0 to 49 is low, 50 to 74 medium, 75 and above high; e.g. 49 gives low, 74 medium
        // and 75 high.
        if (score < 50) {
            return ContextCompat.getColor(context, R.color.colorScoreLow);
        }
        if (score < 75) {
            return ContextCompat.getColor(context, R.color.colorScoreMedium);
        }
        return ContextCompat.getColor(context, R.color.colorScoreHigh);
    }

    /**
     * Shows the score in the statistic view, tinted by how good it is.
     */
    public void tintStatistic(StatisticView statisticView, int score) {
        // Sets tint and value directly, without the not-applicable handling or animation flag of
        // bindScore.
        statisticView.setTintColor(scoreColor(score));
        statisticView.setValue(score);
    }

    public void bindScore(StatisticView statisticView, Integer score, boolean animate) {
        // When no score is available, only setShowsNa(true) is called, so tint and value keep what
        // the view last had.
        boolean scoreAvailable = score != null && score >= 0;

        statisticView.setShowsNa(!scoreAvailable);

        if (scoreAvailable) {
            statisticView.applyTintColor(scoreColor(score), animate);
            statisticView.applyValue(score.floatValue(), animate);
        }
    }

    /**
     * Shows the total eco score.
     */
    public void bindScore(StatisticView statisticView, Score score, boolean animate) {
        // A null Score passes null down, so the view shows not applicable.
        bindScore(statisticView, score == null ? null : score.totalEcoScore, animate);
    }

    public void bindAccelerationScore(StatisticView statisticView, Score score) {
        // Delegates to the animate variant with animate set to false, so the view updates without
        // animation.
        animateAccelerationScore(statisticView, score, false);
    }

    public void bindBrakingScore(StatisticView statisticView, Score score) {
        animateBrakingScore(statisticView, score, false);
    }

    public void bindIdlingScore(StatisticView statisticView, Score score) {
        animateIdlingScore(statisticView, score, false);
    }

    public void bindSpeedScore(StatisticView statisticView, Score score) {
        animateSpeedScore(statisticView, score, false);
    }

    public void animateAccelerationScore(StatisticView statisticView, Score score, boolean animate) {
        bindScore(statisticView, score == null ? null : score.accelerationScore, animate);
    }

    public void animateBrakingScore(StatisticView statisticView, Score score, boolean animate) {
        bindScore(statisticView, score == null ? null : score.brakingScore, animate);
    }

    public void animateIdlingScore(StatisticView statisticView, Score score, boolean animate) {
        bindScore(statisticView, score == null ? null : score.idlingScore, animate);
    }

    public void animateSpeedScore(StatisticView statisticView, Score score, boolean animate) {
        // The speed score comes from the speedingScore field.
        bindScore(statisticView, score == null ? null : score.speedingScore, animate);
    }
}
