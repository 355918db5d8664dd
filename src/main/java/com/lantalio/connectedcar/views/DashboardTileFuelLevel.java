/*
 * Dashboard tile that shows the vehicle's fuel level as a gauge, plus a percentage subtitle and a
 * last-updated caption. Setup inflates and binds the layout, runs injection except in
 * layout-editor preview, configures the gauge as a thin static ring without ticks, and starts in
 * EMPTY. updateFuelLevel then fills or resets the texts, while setState only toggles the loaded
 * root and the active flag.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.data.models.Vehicle;

import java.util.Locale;

import org.joda.time.DateTime;

public class DashboardTileFuelLevel extends AbstractDashboardTile {
    public enum State {
        LOADING,
        EMPTY,
        LOADED
    }

    @BindView(R.id.loaded_inner_root) protected  View loadedRoot;
    @BindView(R.id.fuel_level) protected FuelLevelView fuelLevelView;
    @BindView(R.id.dash_tile_title) protected TextView tvTitle;
    @BindView(R.id.dash_tile_subtitle) protected TextView tvSubtitle;
    @BindView(R.id.dash_tile_caption) protected TextView tvCaption;
    /**
     * Format with one placeholder, which receives the rounded percentage with a percent sign
     * appended.
     */
    @BindString(R.string.fuel_level_tile_subtitle) protected String fuelLevelFormat;


    public DashboardTileFuelLevel(Context context) {
        this(context, null);
    }

    public DashboardTileFuelLevel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    private void setupView(Context context) {
        inflate(context, R.layout.view_dashboard_tile_fuel_level, this);
        ButterKnife.bind(this);
        // isInEditMode is true in layout-editor preview, where injection through the application
        // instance is skipped.
        if (!isInEditMode()) {
            ConnectedCarApplication.getInstance().getComponent().inject(this);
        }

        fuelLevelView.setAnimationEnabled(false);
        fuelLevelView.setStrokeWidth(10);
        fuelLevelView.setDrawTicks(false);

        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setActive(false);
        setState(State.EMPTY);
        updateState(false);
    }

    /**
     * A null level, or one at or below Vehicle.NO_FUEL_LEVEL, resets the gauge, shows the no-data
     * subtitle and clears the caption. Otherwise the gauge receives the raw float while the text
     * uses Math.round, so 57.5 appears as "58%". The format runs under Locale.ENGLISH whatever the
     * device locale.
     */
    public void updateFuelLevel(Float fuelLevel, DateTime timestamp) {
        if (fuelLevel == null || fuelLevel <= Vehicle.NO_FUEL_LEVEL) {
            fuelLevelView.reset();
            tvSubtitle.setText(R.string.fuel_level_tile_subtitle_no_data);
            tvCaption.setText(null);
            return;
        }

        int fuelPercent = Math.round(fuelLevel);
        fuelLevelView.setFuelLevel(fuelLevel);
        String fuelLevelText = String.format(Locale.ENGLISH, fuelLevelFormat, fuelPercent + "%");
        tvSubtitle.setText(fuelLevelText);
        String dateText = com.lantalio.connectedcar.core.DateFormatter.format(timestamp);
        tvCaption.setText(getResources().getString(R.string.dash_date_caption, dateText));
    }

    /**
     * This tile has no empty root, so EMPTY and LOADING both hide loadedRoot, and only LOADING
     * deactivates the tile.
     */
    public final void setState(State state) {
        setActive(state != State.LOADING);
        loadedRoot.setVisibility(state == State.LOADED ? VISIBLE : GONE);
        updateState(true);
    }
}
