/*
 * Renders one trip as a list row. The constructors inflate the row layout, bind its child views
 * through ButterKnife and, outside the layout editor, have the application component fill the four
 * injected fields. bind then fills the row from a Trip: a title from the mapped start and end
 * addresses, the two date texts, a distance and duration summary, the driver score chart, and the
 * current label icon next to the opposite label offered on swipe. bind dereferences the injected
 * fields, so it needs an instance built outside edit mode, where injection has run.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.maps.AddressMaps;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.types.TripLabel;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.helpers.utils.DurationFormatter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;

public class TripListItemView extends LinearLayout {
    @BindView(R.id.trip_list_item_title)
    protected TextView titleView;

    @BindView(R.id.trip_list_item_route)
    protected TextView routeView;

    @BindView(R.id.trip_list_item_start_date)
    protected TextView startDateView;

    @BindView(R.id.trip_list_item_end_date)
    protected TextView endDateView;

    @BindView(R.id.driver_score_chart)
    protected StatisticView driverScoreView;

    @BindView(R.id.trip_tag_image)
    protected ImageView tagTripChangeImage;

    @BindView(R.id.trip_tag_text)
    protected TextView tagTripChangeText;

    @BindView(R.id.trip_label_icon)
    protected ImageView tagTripLabelImage;

    protected UnitConverter distanceCalculator;

    protected AddressMaps addressMaps;

    /**
     * Injected value passed to withZone when the start and end timestamps are prepared for display.
     */
    protected DateTimeZone timeZone;

    protected Settings settings;

    public TripListItemView(Context context) {
        // Passes null attributes so both constructors share the same initialize path.
        this(context, null);
    }

    public TripListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    //region Initialization

    private void initialize(Context context) {
        // The layout must be inflated into this view before ButterKnife.bind, which looks the
        // annotated ids up among these children and fails if one is missing.
        inflate(context, R.layout.view_trip_list_item, this);

        ButterKnife.bind(this);

        // The layout editor skips injection, leaving addressMaps, distanceCalculator, timeZone and
        // settings null there.
        if (!isInEditMode()) {
            ConnectedCarApplication.getInstance().getAppComponent().inject(this);
        }
    }

    //endregion

    //region Binding

    public void bind(Trip trip, UiHelper uiHelper) {
        Resources resources = getResources();

        AddressMaps.MappingResult addressMapResults = addressMaps.mapAddresses(trip.startAddress, trip.endAddress, new DateTime(trip.startTimestamp, DateTimeZone.UTC));

        // With no mapped end address the title is the start text parsed as HTML; otherwise both
        // texts go into the from/to string resource without HTML parsing.
        if (addressMapResults.endAddressData == null) {
            titleView.setText(Html.fromHtml(addressMapResults.startAddressData));
        } else {
            titleView.setText(resources.getString(R.string.trip_item_from_to_indicator, addressMapResults.startAddressData, addressMapResults.endAddressData));
        }

        // Start/end date

        DateTime startDate = null;
        // Each date view is set only when its timestamp is present; otherwise it keeps whatever
        // text it had before this call.
        if (trip.startTimestamp != null) {
            startDate = new DateTime(trip.startTimestamp, DateTimeZone.UTC).withZone(timeZone);
            startDateView.setText(com.lantalio.connectedcar.core.DateFormatter.format(startDate));
        }

        DateTime endDate = null;
        if (trip.endTimestamp != null) {
            endDate = new DateTime(trip.endTimestamp, DateTimeZone.UTC).withZone(timeZone);
            endDateView.setText(com.lantalio.connectedcar.core.DateFormatter.format(endDate));
        }

        // Trip route summary

        if (startDate != null && endDate != null) {
            Duration span;
            // A recorded trip.duration wins; only without it is the span taken from the two dates.
            if (trip.duration == null) {
                span = new Duration(startDate, endDate);

            } else {
                span = new Duration(trip.duration);
            }

            Double distance = distanceCalculator.getDistanceKm(trip);
            // A missing distance counts as 0, which always lands in one of the two less-than-one
            // branches below.
            double d = distance == null ? 0 : distance;
            // Default text for spans under a minute, replaced by the formatted duration once
            // span.getMillis() reaches the threshold.
            String duration = resources.getString(R.string.route_distance_less_than_minute);
            // 60000 ms = one minute
            if (span.getMillis() >= 60000L) {
                duration = DurationFormatter.getInstance(getResources()).format(span.toPeriod());
            }

            // Three cases, for example: d = 0.4 with span.getMillis() = 30000 gives the combined
            // short-trip text; d = 0.4 with 300000 gives the less-than-a-mile text with the
            // duration; d = 12.3 gives the plural route text.
            if (d < 1d && span.getMillis() < 60000L) { // Less than a mile
                routeView.setText(resources.getString(R.string.triplist_distance_less_than_a_mile_and_minute));

            } else if (d < 1d) { // Less than a mile
                routeView.setText(resources.getString(R.string.trip_distance_less_than_a_mile, duration));

            } else {
                // distance cannot be null here because d >= 1. The plural quantity is the distance
                // rounded up (1.2 gives 2), while the shown number is d through DistanceFormatter.
                routeView.setText(resources.getQuantityString(R.plurals.trip_item_route_indicator, (int) Math.ceil(distance), AppConstants.DISTANCE_FORMAT.format(d), duration));
            }
        }

        // chart
        uiHelper.bindScore(driverScoreView, trip.score, false);

        // Set label indicator / label swipe indicator.
        TripLabel label = null;

        // If trip has a label set, use it.
        if (trip.labels != null) {
            // fromName may yield null for an unknown name, which falls through to the default
            // label below.
            label = TripLabel.fromName(trip.labels);
        }

        // Otherwise, use default trip label.
        if (label == null) {
            label = settings.getDefaultTripLabel();
        }

        int labelImage = 0;
        int labelSwipeImage = 0;
        int labelSwipeText = 0;

        // The swipe hint always offers the other label: a business row shows the personal text and
        // leisure swipe icon, a leisure row the business ones.
        switch (label) {
            case BUSINESS:
                labelImage = R.drawable.ic_triplist_business;
                labelSwipeImage = R.drawable.ic_triplist_swipe_leisure;
                labelSwipeText = R.string.trip_label_personal;
                break;
            case LEISURE:
                labelImage = R.drawable.ic_triplist_leisure;
                labelSwipeImage = R.drawable.ic_triplist_swipe_business;
                labelSwipeText = R.string.trip_label_business;
                break;
        }

        // Show the main label for the trip
        tagTripLabelImage.setImageResource(labelImage);
        // Show the label for which the trip will become if the item is swiped
        tagTripChangeImage.setImageResource(labelSwipeImage);
        // labelSwipeText is a string resource id chosen in the switch above.
        tagTripChangeText.setText(getResources().getString(labelSwipeText));
    }

    //endregion
}
