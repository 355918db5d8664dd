/*
 * Dashboard tile that summarizes the most recent trip: origin and destination labels, distance and
 * duration. Setup inflates and binds the layout, runs injection outside layout preview and starts
 * in EMPTY. setLastTrip fills or blanks the four texts, and setState chooses which inner root is
 * visible; the two calls are independent.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.data.maps.AddressMaps;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.helpers.utils.DurationFormatter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;

public class DashboardTileLastTrip extends AbstractDashboardTile {
    public enum State {
        LOADING,
        EMPTY,
        LOADED
    }

    @BindView(R.id.dash_tile_lasttrip_origin_text) protected TextView lastTripOriginText;
    @BindView(R.id.dash_tile_lasttrip_destination_text) protected TextView lastTripDestinationText;
    @BindView(R.id.dash_tile_lasttrip_distance_text) protected TextView lastTripDistanceText;
    @BindView(R.id.dash_tile_lasttrip_duration_text) protected TextView lastTripDurationText;
    @BindView(R.id.loaded_inner_root) protected View loadedRoot;
    @BindView(R.id.empty_inner_root) protected View emptyRoot;

    /**
     * Not assigned in this class. setLastTrip dereferences it for every non-null trip, passing
     * both raw addresses and the trip start as a UTC instant.
     */
    protected AddressMaps addressMaps;
    /**
     * Not assigned in this class; it supplies the trip distance in kilometres, which may be null.
     */
    protected UnitConverter distanceCalculator;


    public DashboardTileLastTrip(Context context) {
        this(context, null);
    }

    public DashboardTileLastTrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    private void setupView(Context context) {
        inflate(context, R.layout.view_dashboard_tile_lasttrip, this);
        ButterKnife.bind(this);
        if (!isInEditMode()) {
            ConnectedCarApplication.getInstance().getComponent().inject(this);
        }
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setActive(false);
        setState(State.EMPTY);
        updateState(false);
    }

    /**
     * A null trip blanks all four texts without changing the tile's state. Otherwise, origin and
     * destination come from the address mapping, and distance and duration are derived below. The
     * duration text is set in one place at the end for both branches.
     */
    public void setLastTrip(Trip trip) {
        Resources res = getResources();
        String durationText;
        if (trip == null) {
            lastTripOriginText.setText("");
            lastTripDestinationText.setText("");
            lastTripDistanceText.setText("");
            durationText = "";
        } else {
            // Origin & Destination
            AddressMaps.MappingResult mappingResult =
                    addressMaps.mapAddresses(trip.startAddress, trip.endAddress,
                        new DateTime(trip.startTimestamp, DateTimeZone.UTC));
            lastTripOriginText.setText(mappingResult.startAddressData);
            lastTripDestinationText.setText(mappingResult.endAddressData);

            // Duration
            Duration duration;
            // A stored duration takes priority; otherwise the span between the start and end
            // timestamps is used, so a trip from 09:00 to 09:42 gives 42 minutes.
            if (trip.duration == null) {
                DateTime start = new DateTime(trip.startTimestamp, DateTimeZone.UTC);
                DateTime end = new DateTime(trip.endTimestamp, DateTimeZone.UTC);
                duration = new Duration(start, end);
            } else {
                duration = new Duration(trip.duration);
            }

            // Distance
            Double distance = distanceCalculator.getDistanceKm(trip);
            // intValue truncates, so 0.9 km becomes 0 and takes the less-than branch; a null
            // distance also counts as 0, which means distance is non-null in the else branch.
            long distanceKms = (distance != null) ? distance.intValue() : 0;
            if (distanceKms < 1) {
                lastTripDistanceText.setText(res.getString(R.string.dash_tile_lasttrip_distance_less_than_mile));
            } else {
                // round up to pick the plural form
                int distanceMiles = (int) Math.ceil(distance);
                String distanceText = AppConstants.DISTANCE_FORMAT.format(distance);
                lastTripDistanceText.setText(res.getQuantityString(
                        R.plurals.dash_tile_lasttrip_distance, distanceMiles, distanceText));
            }


            // Any duration under sixty seconds, including a negative one, shows the fixed
            // less-than-a-minute string instead of a formatted period.
            if (duration.getMillis() < DateUtils.MINUTE_IN_MILLIS) {
                durationText = res.getString(R.string.route_distance_less_than_minute);
            } else {
                durationText = DurationFormatter.getInstance(getResources()).format(duration.toPeriod());
            }
        }

        // Duration
        lastTripDurationText.setText(durationText);
    }

    /**
     * LOADING hides both inner roots and deactivates the tile, while EMPTY and LOADED each show
     * exactly one root.
     */
    public final void setState(State state) {
        setActive(state != State.LOADING);
        loadedRoot.setVisibility(state == State.LOADED ? VISIBLE : GONE);
        emptyRoot.setVisibility(state == State.EMPTY ? VISIBLE : GONE);
        updateState(true);
    }
}
