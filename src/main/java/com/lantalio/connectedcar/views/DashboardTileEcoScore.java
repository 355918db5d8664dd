/*
 * Dashboard tile that shows a seven-day score summary and switches between loading, empty and
 * loaded sub-layouts. Construction inflates the layout, binds the views and starts in the EMPTY
 * state. It also gives the empty-state image a top margin that depends on screen density.
 * Afterwards, callers push data through updateSummary and switch visibility with setState. The
 * statistic view is filled through the UiHelper created at the end of setup, and the caption shows
 * the supplied date converted from UTC to the device's default zone.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.models.ScoreSummary;
import com.lantalio.connectedcar.helpers.ui.UiHelper;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DashboardTileEcoScore extends AbstractDashboardTile {
    /**
     * Three display modes. LOADING deactivates the tile, while EMPTY and LOADED each show one
     * inner root and hide the other.
     */
    public enum State {
        LOADING,
        EMPTY,
        LOADED
    }

    @BindView(R.id.dash_tile_image) protected ImageView emptyTileImage;
    @BindView(R.id.loaded_inner_root) protected View loadedRoot;
    @BindView(R.id.empty_inner_root) protected View emptyRoot;
    @BindView(R.id.dash_tile_eco_score_statistics_view) protected StatisticView statisticView;
    @BindView(R.id.dash_tile_caption) protected TextView tileCaption;

    /**
     * Created at the end of setupView, after setState and the margin adjustment have run.
     */
    protected UiHelper statisticRenderer;
    /**
     * Read only in updateSummary, and only when the summary has no last7Days value, to check
     * whether a latest trip exists.
     */
    protected TripRepository scoreCollection;

    public DashboardTileEcoScore(Context context) {
        this(context, null);
    }

    public DashboardTileEcoScore(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    private void setupView(Context context) {

        // inflate attaches the layout under this view, and ButterKnife.bind must follow it so the
        // bound fields are non-null before setState touches them.
        inflate(context, R.layout.view_dashboard_tile_eco_score, this);
        ButterKnife.bind(this);
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setActive(false);
        setState(State.EMPTY);
        updateState(false);

        // Shift the empty-state image vertically depending on the screen density
        float pxVal = 0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int diagSize = metrics.densityDpi;

        // Example: densityDpi 480 reaches the final else and gets -13 dp, 420 gets -35 dp, 600
        // gets -25 dp, and 640 gets 0.
        if(diagSize >= DisplayMetrics.DENSITY_560 && diagSize < DisplayMetrics.DENSITY_XXXHIGH) { //560 to 639
            pxVal = -25;
        } else if(diagSize <= DisplayMetrics.DENSITY_420) { //420 and below
            pxVal = -35;
        } else if(diagSize >= DisplayMetrics.DENSITY_XXXHIGH) { //640 and above
            pxVal = 0;
        } else { //421 to 559
            pxVal = -13;
        }

        // The dp value becomes pixels through the display density; for example, -13 dp at density
        // 3.0 gives -39 px, and the int cast truncates toward zero.
        float ReplaceBackgroundImageLeftY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxVal, metrics );
        int pixelOffsetY = (int)ReplaceBackgroundImageLeftY;
        // The cast requires the image's parent to supply margin-capable layout params; setMargins
        // sets the top offset and zeroes the left, right and bottom margins.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) emptyTileImage.getLayoutParams();
        mlp.setMargins(0, pixelOffsetY, 0, 0);
        emptyTileImage.setLayoutParams(mlp);
        statisticRenderer = new UiHelper(context);
    }

    /**
     * Shows the score when a summary exists and either it has seven-day data or a latest trip is
     * stored. Otherwise it only switches the statistic view to N/A and leaves the caption as it
     * was. A null lastDate clears the caption; any other date is read as a UTC instant and shown
     * in the device's default zone.
     */
    public void updateSummary(ScoreSummary currentSummary, Date lastDate) {
        if (currentSummary != null &&
                (currentSummary.last7Days != null || scoreCollection.getLatestTrip() != null)) {
            statisticView.setShowsNa(false);
            statisticRenderer.bindScore(statisticView, currentSummary.last7Days, false);
            if (lastDate == null) {
                tileCaption.setText("");
            } else {
                DateTime period =
                        new DateTime(lastDate, DateTimeZone.UTC).withZone(DateTimeZone.getDefault());
                String dateText = com.lantalio.connectedcar.core.DateFormatter.format(period);
                tileCaption.setText(getResources().getString(R.string.dash_date_caption, dateText));
            }
        } else {
            statisticView.setShowsNa(true);
        }
    }

    /**
     * LOADING hides both inner roots and deactivates the tile, while EMPTY and LOADED each show
     * exactly one root and activate it.
     */
    public final void setState(State state) {
        setActive(state != State.LOADING);
        loadedRoot.setVisibility(state == State.LOADED ? VISIBLE : GONE);
        emptyRoot.setVisibility(state == State.EMPTY ? VISIBLE : GONE);
        updateState(true);
    }
}
