/*
 * Dashboard tile that shows average trip distance and time from a DriverSummary. Construction
 * inflates the layout, binds the views, injects distanceConverter outside edit mode and applies
 * the EMPTY state. Callers then use setState to switch between loading, empty and loaded content,
 * and setDriverSummary to fill in the captions. setState drives the base tile's active flag and
 * updateState, so LOADING makes the tile inactive and unclickable.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.data.models.DriverSummary;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.helpers.ui.DateFormatHelper;

import org.joda.time.Duration;

public class DashboardTileDriverSummary extends AbstractDashboardTile {

    public enum State {
        LOADING,
        EMPTY,
        LOADED
    }

    @BindView(R.id.dash_tile_loaded_image)
    protected ImageView imageView;

    @BindView(R.id.dash_tile_distance_caption)
    protected TextView tileDistanceCaption;
    @BindView(R.id.dash_tile_time_caption)
    protected TextView tileTimeCaption;

    @BindView(R.id.loaded_inner_root)
    protected View loadedRoot;
    @BindView(R.id.empty_inner_root)
    protected View emptyRoot;

    public DashboardTileDriverSummary(Context context) {
        this(context, null);
    }

    public DashboardTileDriverSummary(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    /**
     * Set by injection in initView; it stays null in edit mode.
     */
    protected UnitConverter distanceConverter;

    private void initView(Context context) {

        inflate(context, R.layout.view_dashboard_tile_driver_summary, this);

        ButterKnife.bind(this);

        // Injection runs only outside edit mode, so layout previews never reach getAppComponent.
        if (!isInEditMode()) {
            // Inject this object
            ConnectedCarApplication.getInstance().getAppComponent().inject(this);
        }

        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));

        // setState(EMPTY) below calls setActive(true), so the tile ends up active with emptyRoot
        // shown; updateState(false) then applies that state without a crossfade.
        setActive(false);

        setState(State.EMPTY);

        updateState(false);
    }

    public void setDriverSummary(DriverSummary summary) {

        // If the summary is null or either average is missing, the captions keep their previous
        // text.
        if (summary != null && summary.averageDistance != null && summary.averageTime != null) {
            // The converted value is rounded up to choose the plural form, e.g. 0.4 uses quantity
            // 1 and 2.3 uses 3, while the caption shows the unrounded value through
            // DECIMAL_FORMAT.
            double meters = distanceConverter.metersToKilometres(summary.averageDistance);
            tileDistanceCaption.setText(
                    getResources().getQuantityString(R.plurals.dash_tile_lasttrip_distance,
                            (int) Math.ceil(meters), AppConstants.DECIMAL_FORMAT.format(meters)));

            Duration duration = new Duration(summary.averageTime.longValue());
            String time = DateFormatHelper.formatDuration(getResources(), duration);
            tileTimeCaption.setText(time);
        }

        // Remove the distance caption's top margin on 4.0-density screens
        if(getContext().getResources().getDisplayMetrics().density == 4.0f) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tileDistanceCaption.getLayoutParams();
            lp.topMargin = 0;
            tileDistanceCaption.setLayoutParams(lp);
        }
    }

    public final void setState(State state) {
        // Only LOADING makes the tile inactive; EMPTY and LOADED both make it active, and in
        // LOADING both inner roots are hidden.
        setActive(state != State.LOADING);
        loadedRoot.setVisibility((state == State.LOADED) ? View.VISIBLE : View.GONE);
        emptyRoot.setVisibility((state == State.EMPTY) ? View.VISIBLE : View.GONE);
        updateState(true);
    }
}
