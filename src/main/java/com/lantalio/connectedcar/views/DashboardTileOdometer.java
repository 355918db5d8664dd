/*
 * Dashboard tile that shows the odometer as six zero-padded digits with spaced letters, plus a
 * last-updated caption. Setup inflates, binds, runs injection outside layout preview, starts in
 * EMPTY and sets the letter spacing. updateFromVehicle picks between the live reading and a seeded
 * reading, and updateOdometer converts metres to kilometres and formats them. setState toggles the
 * empty message and the caption while the digits stay visible.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.units.UnitConverter;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DashboardTileOdometer extends AbstractDashboardTile {
    public enum State {
        LOADING,
        EMPTY,
        LOADED
    }

    @BindView(R.id.dash_tile_odometer_text) protected LetterSpacingTextView odometerText;
    @BindView(R.id.dash_tile_odometer_empty_text) protected TextView emptyText;
    @BindView(R.id.dash_tile_caption) protected TextView lastUpdatedText;

    protected UnitConverter distanceCalculator;


    public DashboardTileOdometer(Context context) {
        this(context, null);
    }

    public DashboardTileOdometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    private void setupView(Context context) {
        inflate(context, R.layout.view_dashboard_tile_odometer, this);
        ButterKnife.bind(this);
        if (!isInEditMode()) {
            ConnectedCarApplication.getInstance().getComponent().inject(this);
        }
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setActive(false);
        setState(State.EMPTY);
        odometerText.setSpacing(8.0f);
        updateState(false);
    }

    /**
     * Rounds metres to whole kilometres, so 123456789 m shows as "123457". One million is
     * subtracted once from values over 999999, so 1000042 km shows as "000042". The timestamp is
     * read as UTC and displayed in the device's default zone.
     */
    private void updateOdometer(Integer metres, Date timeStamp) {
        int kms = (int) Math.round(distanceCalculator.metersToKilometres((double) metres));

        if (kms > 999999) {
            kms -= 1000000;
        }

        odometerText.setText(String.format("%06d", kms));

        DateTime period =
                new DateTime(timeStamp, DateTimeZone.UTC).withZone(DateTimeZone.getDefault());
        String dateText = com.lantalio.connectedcar.core.DateFormatter.format(period);
        lastUpdatedText.setText(getResources().getString(R.string.dash_date_caption, dateText));
    }

    /**
     * With a live odometer, the seed reading wins if it exists and either there is no preceding
     * trip or that trip ended before the seed timestamp; otherwise the live reading is shown with
     * the given timestamp. Without a live reading, the seed is used if present. With neither
     * reading, or with no vehicle, the digits show 000000 and the caption is left unchanged.
     */
    public void updateFromVehicle(final Vehicle vehicle, final Trip precedingTrip, final Date timestamp) {
        if (vehicle == null) {
            odometerText.setText(String.format("%06d", 0));
            return;
        }

        if (vehicle.odometer != null) {
            if (vehicle.seedOdometer != null && (
                        precedingTrip == null ||
                                (vehicle.seedOdometerTimestamp != null &&
                                         precedingTrip.endTimestamp.before(vehicle.seedOdometerTimestamp)))) {
                updateOdometer(vehicle.seedOdometer, vehicle.seedOdometerTimestamp);
                return;
            }
            updateOdometer(vehicle.odometer, timestamp);
            return;
        }

        if (vehicle.seedOdometer != null) {
            updateOdometer(vehicle.seedOdometer, vehicle.seedOdometerTimestamp);
            return;
        }

        odometerText.setText(String.format("%06d", 0));
    }

    /**
     * With no preceding trip, any seeded reading wins over the live one; the live path receives a
     * null timestamp, which Joda's DateTime constructor treats as the current time.
     */
    public void setOdometer(Vehicle vehicle) {
         updateFromVehicle(vehicle, null, null);
    }

    /**
     * EMPTY shows only the empty message, LOADED only the caption and LOADING neither; the
     * odometer digits are never hidden here.
     */
    public final void setState(State state) {
        setActive(state != State.LOADING);
        emptyText.setVisibility(state == State.EMPTY ? VISIBLE : GONE);
        lastUpdatedText.setVisibility(state == State.LOADED ? VISIBLE : GONE);
        updateState(true);
    }
}
