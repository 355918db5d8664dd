package com.lantalio.connectedcar.ui;

import android.content.Context;
import android.content.res.Resources;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.helpers.maps.RoutingHelper;
import com.lantalio.connectedcar.helpers.utils.DurationFormatter;

import org.joda.time.Duration;

/**
 * Formats values for display with the app's resources.
 */
public class ActivityContext {

    private final Context context;

    public ActivityContext(Context context) {
        this.context = context;
    }

    /**
     * Distance and travel time of a route, worded like the trip list: under a mile only the
     * time is given, under a minute the time reads as less than a minute.
     */
    public String formatRouteDetails(RoutingHelper.RouteDetails details) {
        Resources resources = context.getResources();

        String duration = resources.getString(R.string.route_distance_less_than_minute);
        if (details.travelTimeInMinutes >= 1) {
            duration = DurationFormatter.getInstance(resources)
                    .format(Duration.standardMinutes(details.travelTimeInMinutes).toPeriod());
        }

        if (details.totalDistanceInMiles < 1d) {
            return resources.getString(R.string.trip_distance_less_than_a_mile, duration);
        }

        return resources.getQuantityString(R.plurals.trip_item_route_indicator,
                (int) Math.ceil(details.totalDistanceInMiles),
                AppConstants.ONE_DECIMAL_FORMAT.format(details.totalDistanceInMiles), duration);
    }
}
