/*
 * Shows one trip's details (route map with event markers, start and end addresses, times,
 * distance, duration, idle time, scores, fuel use, estimated cost and a business or leisure label)
 * and lets the user relabel the trip. onViewCreated fetches the trip by the id in the arguments.
 * On success it stores currentTrip, starts a fuel-cost lookup that rebinds the details when it
 * returns, and requests the route polyline; that request's completion, success or failure, calls
 * loadTrip to bind the views, draw the route and fetch trip events for map markers. Pending
 * requests are kept in fields so that pause, resume and view destruction can suppress, deliver or
 * cancel them. A label change sends a cloned trip to the server, and the outcome comes back as a
 * TripLabelChangedEvent on the event bus, which this fragment handles on the main thread while it
 * is resumed.
 */
package com.lantalio.connectedcar.fragments.tripdetail;

import android.app.Activity;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.TripLabelChangedEvent;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.data.maps.AddressMaps;
import com.lantalio.connectedcar.data.models.Coordinate;
import com.lantalio.connectedcar.data.models.FuelCost;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.models.TripEvent;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.queries.FuelCostRepository;
import com.lantalio.connectedcar.data.queries.TripCoordinatesQuery;
import com.lantalio.connectedcar.data.queries.TripQuery;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.data.types.TripLabel;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.helpers.utils.DurationFormatter;
import com.lantalio.connectedcar.ui.SnackbarOwner;
import com.lantalio.connectedcar.views.PartialParallaxScrollView;
import com.lantalio.connectedcar.views.StatisticView;

import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TripLabelListener so the dialog opened by showTripLabelDialog reports the chosen
 * label to onTripLabelSelected.
 */
public class TripDetailOverviewFragment extends AbstractRootFragment implements TripLabelDialogFragment.TripLabelListener {


    @BindView(R.id.paralax_view)
    PartialParallaxScrollView paralaxView;
    @BindView(R.id.trip_detail_map_view)
    public View map;
    @BindView(R.id.trip_detail_start_location)
    protected TextView startLocationView;
    @BindView(R.id.trip_detail_end_location)
    protected TextView endLocationView;

    @BindView(R.id.trip_detail_eco_score)
    protected StatisticView ecoScoreView;

    @BindView(R.id.trip_detail_speed_score)
    protected StatisticView speedScoreView;

    @BindView(R.id.trip_detail_accel_score)
    protected StatisticView accelScoreView;

    @BindView(R.id.trip_detail_braking_score)
    protected StatisticView brakingScoreView;

    @BindView(R.id.trip_detail_idle_score)
    protected StatisticView idleScoreView;

    @BindView(R.id.trip_detail_distance)
    protected TextView distanceView;

    @BindView(R.id.trip_detail_start_time)
    protected TextView startTimeView;

    @BindView(R.id.trip_detail_end_time)
    protected TextView endTimeView;

    @BindView(R.id.trip_detail_idle_time)
    protected TextView idleTimeView;

    @BindView(R.id.trip_detail_fuel_consumption)
    protected TextView fuelConsumptionView;

    @BindView(R.id.fuel_consumption_icon)
    protected ImageView fuelConsumptionIcon;

    @BindView(R.id.trip_detail_average_speed)
    protected TextView averageSpeedView;

    @BindView(R.id.fuel_consumption_tap_area)
    protected ViewGroup fuelConsumptionTapArea;

    @BindView(R.id.trip_detail_cost_layout)
    protected RelativeLayout tripCostLayout;

    @BindView(R.id.trip_detail_cost_title)
    protected TextView tripCostTitle;

    /**
     * Used only for idle times under 60 seconds; a short trip duration uses a separate resource
     * string.
     */
    @BindString(R.string.trip_detail_idle_time_less_than_minute)
    protected String lessThanAMinuteText;

    @BindView(R.id.trip_detail_label)
    protected ImageView tripLabelIcon;

    @BindView(R.id.trip_detail_label_progress)
    protected ProgressBar tripLabelProgress;


    /**
     * Shown when idle time, fuel consumption or average speed is missing, and when idle time is
     * zero.
     */
    @BindString(R.string.not_applicable_text)
    protected String notApplicableText;


    @Inject
    protected UiHelper viewHelper;

    /**
     * Fills the five score views in bindScores; all of them read the same trip.score.
     */
    @Inject
    protected UiHelper statisticBinder;

    @Inject
    protected MapsHelper mapsHelper;

    @Inject
    protected Tracker analytics;

    @Inject
    protected Settings settings;

    @Inject
    protected SnackbarOwner dialogHelper;

    @Inject
    protected DateTimeZone timeZone;

    /**
     * Supplies the trip distance in kilometres and the average speed, which are read from here
     * rather than from the raw trip fields.
     */
    @Inject
    protected UnitConverter tripStore;

    @Inject
    protected EventBus eventBus;

    @Inject
    protected TripQuery tripQueries;

    @Inject
    protected AddressMaps addressMaps;

    @Inject
    protected TripRepository tripCollection;

    /**
     * Null until getTripById succeeds. loadTrip, the fuel-cost callback and the label handlers all
     * read it, so they do nothing useful before the trip arrives.
     */
    public Trip currentTrip;

    @Inject
    protected VehicleRepository sessionQueries;

    /**
     * Looked up from the current session's vehicle id once the trip loads; bindTripDetails needs
     * its engineType to decide whether to show a cost.
     */
    Vehicle vehicle;

    @Inject
    protected FuelCostRepository fuelCostQueries;

    /**
     * Filled asynchronously by the fuel-cost callback; while it is null the cost row stays hidden.
     */
    FuelCost fuelCost;

    @Inject
    protected TripCoordinatesQuery tripStatistics;


    @BindView(R.id.trip_detail_tabs_container)
    public TabLayout tabs;
    /**
     * Set from the events request; null after that request fails.
     */
    public List<TripEvent> tripEvents;

    /**
     * Held weakly so this fragment, which is retained across configuration changes, does not keep
     * an old listener alive. getLabelListener falls back to the activity when the reference is
     * empty.
     */
    private WeakReference<TripDetailTabListener> labelListener;


    /**
     * Each request field is non-null only while its call is pending. The callbacks reset the trip
     * and coordinates fields, and the lifecycle methods suppress, deliver or cancel whatever is
     * still pending.
     */
    TypedResultPromise<List<TripEvent>, ApiErrorType> eventsRequest;
    TypedResultPromise<Trip, Object> tripRequest;

    TypedResultPromise coordinatesRequest;

    /**
     * Rebinds every trip-derived view from one trip. loadTrip calls it after the polyline request
     * finishes; the fuel-cost callback reruns only bindTripDetails.
     */
    private void bindTrip(Trip trip) {
        Resources resources = getResources();
        bindTripDetails(trip);
        bindTripTimes(resources, trip);
        bindScores(trip);
        bindLabelIcon(trip);
    }
    /**
     * Start, end, duration and distance are bound only when both timestamps exist; idle time is
     * bound in every case.
     */
    private void bindTripTimes(Resources resources, Trip trip) {
        if(trip.startTimestamp != null && trip.endTimestamp != null) {
            // Timestamps are read as UTC instants and then shifted into the injected display zone
            // before formatting.
            org.joda.time.DateTime start = new org.joda.time.DateTime(trip.startTimestamp, DateTimeZone.UTC).withZone(timeZone);
            org.joda.time.DateTime end = new org.joda.time.DateTime(trip.endTimestamp, DateTimeZone.UTC).withZone(timeZone);
            org.joda.time.Duration duration;

            // A stored trip.duration is taken as milliseconds; without it, the span from start to
            // end is used.
            if(trip.duration == null) {
                duration = new org.joda.time.Duration(start, end);
            } else {
                duration = new org.joda.time.Duration(trip.duration);
            }

            Double distanceKm = tripStore.getDistanceKm(trip);

            // intValue truncates: 0.8 km gives 0 and takes the short-trip branch below, as does a
            // null distance. Because of this, Math.ceil further down never sees null.
            int distanceRounded = distanceKm == null
                ? 0
                : distanceKm.intValue();

            String formattedDuration = resources.getString(R.string.route_distance_less_than_minute);

            // Durations under 60,000 ms keep the "less than a minute" text; for example, 45 s of
            // driving shows that text instead of a formatted period.
            if (duration.getMillis() >= 60_000) {
                formattedDuration = DurationFormatter
                    .getInstance(getResources())
                    .format(duration.toPeriod());
            }

            if (distanceRounded < 1) {
                distanceView.setText(
                    resources.getString(
                        R.string.trip_distance_less_than_a_mile,
                        formattedDuration));
            } else {
                // The plural form uses the distance rounded up while the text shows the formatted
                // value: 2.3 km picks the quantity for 3 and displays 2.3.
                distanceView.setText(
                    resources.getQuantityString(
                        R.plurals.trip_item_route_indicator,
                        (int) Math.ceil(distanceKm),
                        AppConstants.NUMBER_FORMAT.format(distanceKm),
                        formattedDuration));
            }

            startTimeView.setText(
                com.lantalio.connectedcar.core.DateFormatter.format(start)
            );

            endTimeView.setText(
                com.lantalio.connectedcar.core.DateFormatter.format(end)
            );
        }

        // idleTime is in seconds: null or 0 shows not-applicable, and 1 to 59 shows the
        // less-than-a-minute text.
        if(trip.idleTime == null || trip.idleTime == 0) {
            idleTimeView.setText(notApplicableText);
        } else if(trip.idleTime < 60) {
            idleTimeView.setText(lessThanAMinuteText);
        }
        else {
            // Seconds are converted to milliseconds for the Duration; 125 s becomes 125,000 ms.
            org.joda.time.Duration idleTime = new org.joda.time.Duration(trip.idleTime.longValue() * 1_000L);

            idleTimeView.setText(DurationFormatter
                                     .getInstance(getResources())
                                     .format(idleTime.toPeriod())
            );
        }
    }


    private void bindScores(Trip trip) {
        statisticBinder.bindScore(ecoScoreView, trip.score, false);
        statisticBinder.bindSpeedScore(speedScoreView, trip.score);
        statisticBinder.bindAccelerationScore(accelScoreView, trip.score);
        statisticBinder.bindBrakingScore(brakingScoreView, trip.score);
        statisticBinder.bindIdlingScore(idleScoreView, trip.score);
    }

    /**
     * Only the text fields bound in bindTripTimes and bindTripDetails are cleared; scores, fuel,
     * cost and the label icon keep whatever they showed.
     */
    private void clearTripViews() {
        distanceView.setText(null);
        startLocationView.setText(null);
        endLocationView.setText(null);
        startTimeView.setText(null);
        endTimeView.setText(null);
    }

    /**
     * The trip id travels in the arguments bundle, so the framework can restore it. The listener
     * is only a field, so it is not restored; getLabelListener then falls back to the activity.
     */
    public static TripDetailOverviewFragment newInstance(String selectedTrip, TripDetailTabListener tabChangeListener) {
        TripDetailOverviewFragment fragment = new TripDetailOverviewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("ARGUMENT_SELECTED_TRIP", selectedTrip);

        fragment.setArguments(arguments);
        fragment.labelListener = new WeakReference<>(tabChangeListener);

        return fragment;
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trip_detail_overview, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its trip, vehicle, fuel cost and pending requests, across
        // configuration changes. Only the view is recreated, so onViewCreated runs again for each
        // new view.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map view is created before the trip id check, so a map container exists even when
        // there is no trip to load.
        mapsHelper.createMapView(getActivity(), getChildFragmentManager(), view, R.id.trip_detail_map_view, savedInstanceState, true);
        String tripId = getArguments().getString("ARGUMENT_SELECTED_TRIP");

        // Without an id, nothing is requested, and the tab listener and map gesture settings below
        // are skipped as well.
        if(tripId == null) {
            return;
        }

        // Starts the load chain: trip, then fuel cost, then polyline, then loadTrip and the events
        // request.
        tripRequest = tripCollection.getTripById(tripId, new TypedResultCallback<Trip, Object>() {
            @Override
            public void handleFailure(Object error, TypedResultPromise request) {
                tripRequest = null;
            }

            @Override
            public void handleSuccess(Trip trip, TypedResultPromise request) {
                tripRequest = null;
                currentTrip = trip;

                if (currentTrip != null) {
                    // The vehicle comes from the current session, not from the trip itself.
                    vehicle = Vehicle.getVehicleForId(
                        Session.getCurrentSession().getVehicleId());

                    // A failed fuel-cost lookup is ignored, which leaves fuelCost null and the
                    // cost row hidden.
                    TypedResultCallback<FuelCost, ApiErrorType> fuelCostResponseCallback = new TypedResultCallback<FuelCost, ApiErrorType>() {
                        @Override
                        public void handleFailure(ApiErrorType apiErrorType,
                                                  TypedResultPromise request) {
                        }

                        @Override
                        public void handleSuccess(FuelCost result,
                                                  TypedResultPromise request) {
                            fuelCost = result;
                            // The cost may arrive after the view is destroyed, since the instance
                            // is retained. In that case only the field is updated, and the next
                            // view picks it up.
                            if (getView() != null) {
                                bindTripDetails(currentTrip);
                            }
                        }
                    };

                    fuelCostQueries.getFuelCost(fuelCostResponseCallback);
                }

                // This request is made even when the trip came back null; loadTrip then clears the
                // views instead of binding them.
                coordinatesRequest = tripStatistics.getRoutePolyline(trip, new TypedResultCallback<List<Coordinate>, Void>() {
                    @Override
                    public void handleFailure(Void error, TypedResultPromise request) {
                        coordinatesRequest = null;
                        // The polyline result is discarded either way. loadTrip draws the route
                        // from currentTrip.routeGeometry, so this request only sets the order in
                        // which things happen.
                        loadTrip(savedInstanceState);
                    }

                    @Override
                    public void handleSuccess(List<Coordinate> result, TypedResultPromise request) {
                        coordinatesRequest = null;
                        loadTrip(savedInstanceState);
                    }
                });
            }
        });

        if(paralaxView != null) {
            paralaxView.setViewToAvoidForScrollingStartGesture(R.id.trip_detail_map_view);
        }


        // Tab selections are forwarded to the listener given in newInstance or, failing that, to
        // the activity when it implements the listener interface.
        TripDetailTabListener tabChangeListener = getLabelListener();

        if(tabChangeListener != null) {
            tabs.addOnTabSelectedListener(tabChangeListener);
        }

        mapsHelper.setScrollGesturesEnabled(true);
        mapsHelper.setZoomGesturesEnabled(true);
        mapsHelper.setZoomControlsEnabled(true);
    }

    /**
     * Cancels whatever is still pending, because the views those callbacks would bind belong to
     * the view being destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(tripRequest != null) {
            tripRequest.cancel();
            tripRequest = null;
        }

        if(eventsRequest != null) {
            eventsRequest.cancel();
            eventsRequest = null;
        }

        if(coordinatesRequest != null) {
            coordinatesRequest.cancel();
            coordinatesRequest = null;
        }

        mapsHelper.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapsHelper.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering means label events posted while paused do not reach this fragment.
        if(eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }

        // The events request is not suppressed here, although onResume delivers it.
        if(tripRequest != null) {
            tripRequest.suppress();
        }

        if(coordinatesRequest != null) {
            coordinatesRequest.suppress();
        }

        mapsHelper.onPause();
        dialogHelper.detach();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        mapsHelper.onLowMemory();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The registration check keeps repeated resumes from registering twice with the bus.
        if(eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        // Pairs with the suppress calls in onPause for the requests still pending.
        if(tripRequest != null) {
            tripRequest.deliver();
        }

        if(eventsRequest != null) {
            eventsRequest.deliver();
        }

        if(coordinatesRequest != null) {
            coordinatesRequest.deliver();
        }

        dialogHelper.attach(getActivity(), null, getView());

        mapsHelper.onResume();
        analytics.trackScreenEvent(Category.TRIP, Screen.TRIP_DETAILS);
        // Every resume selects the first tab again, whichever tab was showing before.
        tabs.getTabAt(0).select();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapsHelper.onSaveInstanceState(outState);
    }

    /**
     * Binds or clears the views, then loads the map asynchronously. Markers are requested only
     * after the map is ready and the route has been drawn. savedInstanceState is not read here.
     */
    void loadTrip(Bundle savedInstanceState) {
        if (currentTrip == null) {
            clearTripViews();
        } else {
            bindTrip(currentTrip);
        }
        // Inside this callback the success flag is not checked; only currentTrip and its start and
        // end locations decide whether a route is drawn.
        mapsHelper.loadMap(getActivity(), (success, dialog) -> {
            if (currentTrip == null) {
                return;
            }


            // A trip missing either endpoint shows the no-map view instead of a route, and its
            // events are never requested.
            if (currentTrip.startLocation == null || currentTrip.endLocation == null) {
                getActivity().findViewById(R.id.trip_detail_no_map).setVisibility(View.VISIBLE);
                return;
            }

            // The route is drawn from the two endpoints plus the trip's stored geometry, then the
            // camera zooms to fit it with no map padding.
            MapsHelper.Route route = mapsHelper.addRoute(
                currentTrip.startLocation.latitude, currentTrip.startLocation.longitude,
                currentTrip.endLocation.latitude, currentTrip.endLocation.longitude,
                currentTrip.routeGeometry, true,
                getActivity());

            mapsHelper.zoomToRoute(route, getActivity());

            mapsHelper.setMapPadding(0);

            // This request is stored so onResume can deliver it and onDestroyView can cancel it;
            // its callbacks do not clear the field.
            eventsRequest = tripQueries.getTripEvents(currentTrip.tripId,
                new TypedResultCallback<List<TripEvent>, ApiErrorType>() {

                @Override
                public void handleFailure(ApiErrorType error, TypedResultPromise request) {
                    tripEvents = null;
                }

                @Override
                public void handleSuccess(final List<TripEvent> events, TypedResultPromise request) {
                    tripEvents = events;

                    // Markers are added in a runnable posted to the view. Each event is placed at
                    // its own location with both anchors at 0.5, centring the icon, and carries a
                    // normal and a selected icon from its type.
                    getView().post(() -> {
                        for (TripEvent tripEvent : tripEvents) {
                            mapsHelper.addAnnotation(tripEvent.location.latitude, tripEvent.location.longitude,
                                false,
                                tripEvent.type.getMapIconResId(),
                                tripEvent.type.getMapIconSelectedResId(),
                                0.5f, 0.5f,
                                0.5f, 0.5f,
                                getActivity());
                        }
                    });
                }
            });
        });


    }

    /**
     * Overlapping alpha fade: the outgoing view fades over 200 ms, and the incoming one starts 100
     * ms later, so the swap takes 300 ms. Only alpha changes; visibility is left as it is.
     */
    void crossFadeViews(View fadeOut, View fadeIn) {
        fadeOut.animate()
            .alpha(0)
            .setDuration(200)
            .setInterpolator(new DecelerateInterpolator())
            .start();

        fadeIn.animate()
            .setStartDelay(100)
            .alpha(1)
            .setDuration(200)
            .setInterpolator(new AccelerateInterpolator())
            .start();
    }

    /**
     * Replaces the weakly held listener, for example after the activity is recreated and the
     * retained instance needs a new owner.
     */
    public void setLabelListener(TripDetailTabListener tabChangeListener) {
        this.labelListener = new WeakReference<>(tabChangeListener);
    }
    /**
     * The dialog calls back into onTripLabelSelected through the listener set here.
     */
    public void showTripLabelDialog() {
        TripLabelDialogFragment tripLabelDialog = new TripLabelDialogFragment();
        tripLabelDialog.setListener(this);
        tripLabelDialog.show(getFragmentManager(), tripLabelDialog.getTag());
    }

    /**
     * Reports connected only when there is an active network and it is in the connected state; no
     * active network counts as offline.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        return isConnected;
    }

    /**
     * Ignores the choice when no trip is loaded, when no label was chosen, or when it equals the
     * stored label string.
     */
    @Override
    public void onTripLabelSelected(TripLabel option) {
        if(currentTrip == null) {
            return;
        }

        if(option == null) {
            return;
        }

        if(option.toString().equals(currentTrip.labels)) {
            return;
        }

        // Offline, an unlabelled trip already shows the default label
        if(!isNetworkAvailable()) {
            if(currentTrip.labels == null && settings.getDefaultTripLabel().toString().equals(option.toString())) {
                return;
            }
        }

        // The clone carries the new label to the server, so currentTrip stays unchanged until the
        // success event is handled.
        Trip clonedTrip;

        try {
            clonedTrip = currentTrip.clone();
        } catch (CloneNotSupportedException e) {
            Timber.v(e, "Error cloning trip.");
            return;
        }

        clonedTrip.labels = option.toString();
        // The icon is swapped for the progress bar while the request runs; both event handlers
        // swap them back.
        crossFadeViews(tripLabelIcon, tripLabelProgress);

        tripQueries.setTripLabel(clonedTrip, new TypedResultCallback<Void, ApiErrorType>() {
            @Override
            public void handleFailure(ApiErrorType error, TypedResultPromise request) {
                Timber.d("Error updating trip [%s]", error);
                // A failure event carries the unchanged currentTrip, and its new label is used
                // only to word the error message.
                eventBus.post(new TripLabelChangedEvent(false, currentTrip.tripId, option.toString(), currentTrip));
            }

            @Override
            public void handleSuccess(Void result, TypedResultPromise request) {
                // A success event carries the relabelled clone, which onTripLabelChanged reads to
                // refresh the navigation bar.
                eventBus.post(new TripLabelChangedEvent(true, currentTrip.tripId, option.toString(), clonedTrip));
            }
        });
    }

    /**
     * Runs on the main thread, as the handlers touch views; the event arrives only while the
     * fragment is registered between onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTripLabelChangedEvent(final TripLabelChangedEvent event) {
        if(event.wasSuccessfull()) {
            onTripLabelChanged(event);
        } else {
            showLabelError(event.getNewLabel());
        }
    }

    /**
     * Applies the confirmed label locally, and only after the server call succeeded.
     */
    private  void onTripLabelChanged(TripLabelChangedEvent event) {
        dialogHelper.dismiss();
        // The label is persisted on the local trip model, so later reads of currentTrip reflect
        // it.
        currentTrip.labels = event.getNewLabel();
        currentTrip.save();

        // Any label other than BUSINESS gets the leisure icon here.
        int labelResId = TripLabel.BUSINESS.toString().equals(event.getNewLabel())
            ? R.drawable.ic_triplist_business
            : R.drawable.ic_triplist_leisure;

        tripLabelIcon.setImageResource(labelResId);

        TripDetailTabListener tabChangeListener = getLabelListener();

        if(tabChangeListener != null) {
            String defaultLabel = settings.getDefaultTripLabel().toString();

            // The label is resolved by name, and an unknown or missing name falls back to the
            // default from settings, for example null labels with a BUSINESS default giving the
            // business text.
            String tripLabel = TripLabel.fromName(event.getTrip().labels) != null
                ? TripLabel.fromName(currentTrip.labels).toString()
                : defaultLabel;


            String labelText;

            // Compared against the literal "Business", so this relies on TripLabel.toString
            // producing that exact text.
            if("Business".equals(tripLabel)) {
                labelText = getResources().getString(R.string.trip_label_business_trip);
            } else {
                labelText = getResources().getString(R.string.trip_label_personal_trip);
            }

            labelText = getResources().getString(R.string.trip_label_suffix, labelText);
            org.joda.time.DateTime startTimestamp = (new org.joda.time.DateTime(event.getTrip().startTimestamp, DateTimeZone.UTC))
                .withZone(timeZone);


            tabChangeListener.updateNavigationBar(com.lantalio.connectedcar.core.DateFormatter.format(startTimestamp), labelText);
        }

        crossFadeViews(tripLabelProgress, tripLabelIcon);
    }

    /**
     * A missing or unrecognised label shows the default label from settings. A label that is
     * neither LEISURE nor BUSINESS leaves the resource id at 0.
     */
    private void bindLabelIcon(Trip trip) {
        int labelResId = 0;

        TripLabel currentLabel = TripLabel.fromName(trip.labels);
        currentLabel = currentLabel == null
                ? settings.getDefaultTripLabel()
                : TripLabel.fromName(trip.labels);

        switch (currentLabel) {
            case LEISURE:
                labelResId = R.drawable.ic_triplist_leisure;
                break;
            case BUSINESS:
                labelResId = R.drawable.ic_triplist_business;
                break;
        }

        tripLabelIcon.setImageResource(labelResId);
        ((View)tripLabelIcon.getParent()).post(() -> {
            // Deferred with post so the icon's measured size is read after layout. The progress
            // bar is then sized to match the icon it replaces during the crossfade.
            tripLabelProgress.getLayoutParams().height = tripLabelIcon.getMeasuredHeight();
            tripLabelProgress.getLayoutParams().width = tripLabelIcon.getMeasuredWidth();
            tripLabelProgress.requestLayout();
        });
    }

    /**
     * The explicit listener takes priority over the activity; null means neither is available, and
     * callers skip the navigation bar update.
     */
    private TripDetailTabListener getLabelListener() {
        Activity activity = getActivity();

        if(labelListener != null && labelListener.get() != null) {
            return labelListener.get();
        }

        if(activity instanceof TripDetailTabListener) {
            return (TripDetailTabListener) activity;
        }

        return null;
    }

    /**
     * The error names the label the user tried to apply, lower-cased for the sentence. It is shown
     * without dismissing the snackbar, and the icon is restored.
     */
    private void showLabelError(String label) {
        String labelText;

        if("Business".equals(label)) {
            labelText = getResources().getString(R.string.trip_label_business_trip);
        } else {
            labelText = getResources().getString(R.string.trip_label_personal_trip);
        }

        String error = ConnectedCarApplication
            .getContext()
            .getString(R.string.trip_tagging_couldnt_apply_error);

        // The error template is read through the application context but formatted with the
        // device's default locale.
        String message = String.format(
            Locale.getDefault(),
            error, labelText.toLowerCase(Locale.getDefault()));

        dialogHelper.showMessage(message, false);
        crossFadeViews(tripLabelProgress, tripLabelIcon);
    }

    /**
     * Binds addresses, fuel, average speed, the navigation bar title and the estimated cost. The
     * fuel-cost callback calls it again once a price is known.
     */
    private void bindTripDetails(Trip trip) {
        // Address mapping is given the trip start as a UTC DateTime alongside both raw addresses.
        AddressMaps.MappingResult locationResult = addressMaps.mapAddresses(trip.startAddress, trip.endAddress,
            new org.joda.time.DateTime(trip.startTimestamp, DateTimeZone.UTC));

        startLocationView.setText(locationResult.startAddressData);
        endLocationView.setText(locationResult.endAddressData);

        // The plural quantity is 0 below 0.95 and the rounded-up amount from there: 0.5 gives 0,
        // 0.95 gives 1, and 2.1 gives 3. The text still shows the exact formatted amount.
        int fuelCount = 0;

        if(trip.fuelConsumption != null && trip.fuelConsumption >= 0.95) {
            fuelCount = (int)Math.ceil(trip.fuelConsumption);
        }

        fuelConsumptionView.setText(trip.fuelConsumption == null
            ? notApplicableText
            : getResources().getQuantityString(
            R.plurals.trip_item_fuel_used,
            fuelCount,
            AppConstants.NUMBER_FORMAT.format(trip.fuelConsumption)));


        // The formatted speed comes from the unit converter, but it is shown only when the trip
        // has an averageSpeed.
        String averageSpeed = AppConstants.NUMBER_FORMAT.format(tripStore.getAverageSpeed(trip));

        averageSpeedView.setText(
            trip.averageSpeed == null
                ? notApplicableText
                : getResources().getString(R.string.trip_average_speed, averageSpeed));

        // Same title update as in onTripLabelChanged, here taken from the trip being bound.
        TripDetailTabListener tabChangeListener = getLabelListener();

        if(tabChangeListener != null) {
            String defaultLabel = settings.getDefaultTripLabel().toString();

            String tripLabel = TripLabel.fromName(trip.labels) != null
                ? TripLabel.fromName(trip.labels).toString()
                : defaultLabel;


            String labelText;

            if("Business".equals(tripLabel)) {
                labelText = getResources().getString(R.string.trip_label_business_trip);
            } else {
                labelText = getResources().getString(R.string.trip_label_personal_trip);
            }

            labelText = getResources().getString(R.string.trip_label_suffix, labelText);
            org.joda.time.DateTime startTimestamp = (new org.joda.time.DateTime(trip.startTimestamp, DateTimeZone.UTC))
                .withZone(timeZone);


            tabChangeListener.updateNavigationBar(com.lantalio.connectedcar.core.DateFormatter.format(startTimestamp), labelText);
        }

        // The cost row needs a vehicle with an engine type, a fuel consumption and both fuel
        // prices; if any is missing the row is hidden.
        if(vehicle == null
            || vehicle.engineType == null
            || trip.fuelConsumption == null
            || fuelCost == null
            || fuelCost.petrolCost == null
            || fuelCost.dieselCost == null) {
            tripCostLayout.setVisibility(View.GONE);
        }
        else {
            double value = 0;
            // Only petrol vehicles get an estimated cost
            if("petrol".equalsIgnoreCase(vehicle.engineType)) {
                value = fuelCost.petrolCost * trip.fuelConsumption;
            }
            // Only costs strictly between 0 and 10000 are shown. A non-petrol engine keeps a value
            // of 0 and hides the row.
            if(value > 0 && value < 10000) {
                // For example, a petrol price of 1.5 and a consumption of 4.0 give 6.00, appended
                // to the label text. The formatting uses the default locale.
                tripCostTitle.setText(getString(R.string.trip_details_estimated_cost_label) + String.format("%.2f",value));
                tripCostLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                tripCostLayout.setVisibility(View.GONE);
            }
        }
    }
}
