/*
 * Shows one trip's events as a horizontal, snapping list next to a map, and keeps the selected
 * list item, the map camera and the highlighted map marker in step. onViewCreated sets up the list
 * and map view, reads the trip id argument and restores the saved selection, then showContent
 * shows one of the loading, no-events, events or error states and starts loading the route and
 * markers. A selection can come from list snapping or from a marker tap. Either way it goes
 * through the adapter's listener, which moves the camera, refreshes the markers, scrolls the list
 * and records selectedEventPosition. A label picked in the dialog is sent to the server on a clone
 * of the trip, and the result returns as an event-bus message that this fragment receives only
 * while resumed.
 */
package com.lantalio.connectedcar.fragments.tripdetail;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.adapters.TripEventsAdapter;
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
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.models.TripEvent;
import com.lantalio.connectedcar.data.queries.TripCoordinatesQuery;
import com.lantalio.connectedcar.data.queries.TripQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.data.types.TripLabel;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.helpers.ui.EventsSmoothScroller;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TripDetailEventsFragment extends AbstractRootFragment implements MapsHelper.MapsAnnotationClickNotifier, TripLabelDialogFragment.TripLabelListener {

    @BindView(R.id.trip_detail_events_tabs_container)
    public TabLayout tabs;
    @BindView(R.id.events_list)
    public RecyclerView eventsList;
    @BindView(R.id.loading_layout)
    public View loadingLayout;
    @BindView(R.id.no_events_layout)
    public View noEventsLayout;
    @BindView(R.id.error_layout)
    public View errorLayout;
    @BindView(R.id.trip_event_error_text)
    public TextView errorText;
    @BindView(R.id.error_icon)
    public ImageView errorIcon;

    /**
     * Read by showContent, showMap and the label methods; while trip is null the map callback does
     * nothing and onViewCreated shows the error state.
     */
    public Trip trip;
    public List<TripEvent> tripEvents;
    /**
     * Created once with the fragment, so with the retained instance the adapter keeps its events,
     * selection and stored markers when the view is rebuilt.
     */
    final TripEventsAdapter adapter = new TripEventsAdapter();

    @Inject
    protected EventBus eventBus;
    @Inject
    protected MapsHelper mapsHelper;
    @Inject
    protected Tracker analyticsTracker;
    @Inject
    protected Settings settings;
    @Inject
    protected TripCoordinatesQuery tripQuery;
    @Inject
    protected DateTimeZone dateTimeZone;
    @Inject
    protected TripRepository tripCollection;

    @Inject
    protected TripQuery tripUpdater;

    @Inject
    protected SnackbarOwner messageHelper;

    /**
     * Both are reset to false in onViewCreated; showContent shows the loading state only while
     * loaded is true.
     */
    boolean loaded;
    boolean initialized;
    LinearLayoutManager layoutManager;
    /**
     * Adapter index of the selected event, 0 by default. Every selection change updates it, it is
     * saved under "last-selected-event-position", and view creation and onResume select it again.
     */
    int selectedEventPosition;
    /**
     * Null until setMapZoom is called or events are first shown, when it takes the map's current
     * zoom; onViewCreated applies it before the map view is created.
     */
    Double mapZoom;

    /**
     * Held weakly so the fragment does not keep its host alive; getNavigationHost falls back to
     * the activity once the reference is cleared.
     */
    private WeakReference<TripDetailTabListener> navigationHost;

    /**
     * The trip id goes into the arguments bundle, which onViewCreated needs, but the host is not
     * stored there; a fragment recreated by the platform gets its host from onResume or
     * getNavigationHost instead.
     */
    public static TripDetailEventsFragment newInstance(String selectedTripId, TripDetailTabListener host) {
        final TripDetailEventsFragment tripDetailEventsFragment = new TripDetailEventsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("ARGUMENT_SELECTED_TRIP", selectedTripId);
        tripDetailEventsFragment.setArguments(arguments);
        tripDetailEventsFragment.navigationHost = new WeakReference<>(host);
        return tripDetailEventsFragment;
    }

    /**
     * Stores the new label on the trip and persists it, then gives the host the formatted start
     * date and a localized label for its navigation bar. The label is the settings default unless
     * TripLabel.fromName recognizes the stored name; only "Business" picks the business string,
     * and any other value picks the personal one.
     */
    private void applyLabelChange(TripLabelChangedEvent event) {
        messageHelper.dismiss();
        trip.labels = event.getNewLabel();
        trip.save();

        final TripDetailTabListener host = getNavigationHost();
        if (host != null) {
            String resolvedLabel = settings.getDefaultTripLabel().toString();

            if (TripLabel.fromName(event.getTrip().labels) != null)
                resolvedLabel = TripLabel.fromName(trip.labels).toString();

            int resId = "Business".equals(resolvedLabel) ?
                    R.string.trip_label_business_trip :
                    R.string.trip_label_personal_trip;

            String label = getResources().getString(resId);
            label = getResources().getString(R.string.trip_label_suffix, label);

            // The timestamp is read as UTC and then shifted to the injected zone, so 23:30 UTC
            // shows as the next day in a zone two hours ahead.
            org.joda.time.DateTime dateTime = new org.joda.time.DateTime(event.getTrip().startTimestamp, DateTimeZone.UTC);
            dateTime = dateTime.withZone(dateTimeZone);
            String niceDate = com.lantalio.connectedcar.core.DateFormatter.format(dateTime);

            host.updateNavigationBar(niceDate, label);
        }
    }

    /**
     * Same navigation-bar update as applyLabelChange for the given trip, but nothing is saved.
     */
    private void applyTripLabel(final Trip trip) {
        final TripDetailTabListener host = getNavigationHost();
        if (host != null) {
            String resolvedLabel = settings.getDefaultTripLabel().toString();

            if (TripLabel.fromName(trip.labels) != null)
                resolvedLabel = TripLabel.fromName(trip.labels).toString();

            int resId = "Business".equals(resolvedLabel) ?
                    R.string.trip_label_business_trip :
                    R.string.trip_label_personal_trip;

            String label = getResources().getString(resId);
            label = getResources().getString(R.string.trip_label_suffix, label);

            org.joda.time.DateTime dateTime = new org.joda.time.DateTime(trip.startTimestamp, DateTimeZone.UTC);
            dateTime = dateTime.withZone(dateTimeZone);
            String niceDate = com.lantalio.connectedcar.core.DateFormatter.format(dateTime);

            host.updateNavigationBar(niceDate, label);
        }
    }


    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    public void setHost(TripDetailTabListener host) {
        navigationHost = new WeakReference<>(host);
    }

    /**
     * True only with an active network that reports connected; the fragment must be attached
     * because getActivity() is dereferenced.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void setMapZoom(Double mapZoom) {
        this.mapZoom = mapZoom;
    }

    /**
     * Starts map loading, hides every state, then shows one: loading while loaded is true,
     * otherwise the list, or no-events for an empty list, or error when success is false or the
     * list is null. So success with zero events shows no-events, and success with a null list
     * shows the error view.
     */
    void showContent(boolean success, Trip trip, List<TripEvent> tripEvents) {
        showMap(null);
        hideAllStates();
        if (isLoaded()) {
            showLoading();
        } else if (success && tripEvents != null) {
            if (tripEvents.isEmpty()) {
                showNoEvents();
            } else {
                showEvents(tripEvents);
            }
        } else {
            showError();
        }
        if (this.trip != null) {
            applyTripLabel(this.trip);
        }
    }

    /**
     * Any label other than "Business", null included, reports the personal label. Its localized
     * name is lowercased and inserted into the couldn't-apply template before it is shown through
     * messageHelper.
     */
    private void showLabelError(String label) {
        int resId;
        if ("Business".equals(label)) {
            resId = R.string.trip_label_business_trip;
        } else {
            resId = R.string.trip_label_personal_trip;
        }
        label = getResources().getString(resId);
        String errorMessage = ConnectedCarApplication.getContext().getString(R.string.trip_tagging_couldnt_apply_error);
        errorMessage = String.format(Locale.getDefault(), errorMessage, label.toLowerCase(Locale.getDefault()));

        messageHelper.showMessage(errorMessage, false);

    }

    /**
     * Selects the stored position and jumps the list there without animation. The map's zoom is
     * captured only on the first call, so later calls keep that first value.
     */
    private void showEvents(List<TripEvent> tripEvents) {
        adapter.setTripEvents(tripEvents);
        eventsList.setVisibility(View.VISIBLE);
        adapter.forceSelectPosition(selectedEventPosition, true);
        eventsList.scrollToPosition(selectedEventPosition);

        if (mapZoom == null) {
            mapZoom = mapsHelper.getZoom();
        }

    }

    /**
     * A marker tap selects the first event whose stored marker has the tapped identifier. Events
     * without a marker are skipped, and an identifier that matches nothing leaves the selection
     * unchanged.
     */
    @Override
    public void annotationWithIdentifierClicked(String identifier) {
        for (TripEvent tripEvent : adapter.getTripEvents()) {
            MapsHelper.Annotation annotation = adapter.getAnnotation(tripEvent);
            if (annotation != null) {
                if (annotation.identifier.equals(identifier)) {
                    adapter.selectEvent(tripEvent, false);
                    break;
                }
            }
        }
    }


    /**
     * Builds a horizontal list whose snap helper selects the item at the start edge once scrolling
     * settles. onSelected moves the camera to the event's location. onSelectedChanged syncs the
     * markers, smooth-scrolls and records the position. The listener is set before
     * forceSelectPosition, so the initial forced selection reaches it.
     */
    private void setupEventsList() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        eventsList.setLayoutManager(layoutManager);
        // Select the event the list snapped to
        final com.github.rubensousa.gravitysnaphelper.GravitySnapHelper snapHelper = new com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(Gravity.START, true, position -> adapter.selectPosition(position));
        adapter.setSelectionListener(new TripEventsAdapter.OnSelectedChanged() {
            @Override
            public void onSelected(TripEvent tripEvent, int position) {
                mapsHelper.moveCamera(tripEvent.location.latitude, tripEvent.location.longitude, -1);
            }

            @Override
            public void onSelectedChanged(TripEvent tripEvent, int position) {
                updateSelectedAnnotation();
                smoothScrollToEvent(position);
                selectedEventPosition = position;
            }
        });

        snapHelper.attachToRecyclerView(eventsList);
        eventsList.setAdapter(adapter);
        adapter.forceSelectPosition(selectedEventPosition, true);
    }

    /**
     * Every state view is hidden before showContent shows one, so two states never appear
     * together.
     */
    private void hideAllStates() {
        loadingLayout.setVisibility(View.GONE);
        eventsList.setVisibility(View.GONE);
        noEventsLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        eventsList.setVisibility(View.GONE);
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void showNoEvents() {
        noEventsLayout.setVisibility(View.VISIBLE);
    }

    private void showError() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    private boolean isLoaded() {
        return loaded;
    }

    /**
     * Adds a marker for each event, choosing the selected or unselected icon from the event's
     * type, and stores each marker in the adapter so that tap lookup and updateSelectedAnnotation
     * can find it. If the no-map placeholder is visible, the map is loaded again.
     */
    public void refreshAnnotations() {
        for (TripEvent tripEvent : adapter.getTripEvents()) {
            MapsHelper.Annotation annotation = mapsHelper.addAnnotation(
                    tripEvent.location.latitude, tripEvent.location.longitude,
                    tripEvent.isSelected(),
                    tripEvent.type.getMapIconResId(),
                    tripEvent.type.getMapIconSelectedResId(),
                    0.5f, 0.5f, 0.5f, 1.0f, getActivity()
            );

            adapter.addAnnotation(annotation);
        }

        if (getActivity().findViewById(R.id.trip_detail_no_map).getVisibility() == View.VISIBLE) {
            showMap(null);
        }
    }

    /**
     * Loads the map asynchronously and does its work in the callback, which stops if trip is null.
     * With no events and a missing start or end location it shows the no-map placeholder and
     * stops. Otherwise it draws and zooms to the route, adds the markers and centers on the first
     * event.
     */
    void showMap(final Bundle savedInstanceState) {
        mapsHelper.loadMap(getActivity(), (mapReady, dialog) -> {
            if (trip == null) {
                return;
            }
            mapsHelper.setAnnotationClickNotifier(this);
            if (adapter.getItemCount() == 0) {
                if (trip.startLocation == null ||
                        trip.endLocation == null) {
                    getActivity().findViewById(R.id.trip_detail_no_map).setVisibility(View.VISIBLE);
                    return;
                }
            }
            // A missing endpoint stays at 0,0; a trip with events but a null startLocation passes
            // 0,0 as the route start.
            double startLat = 0, startLng = 0;
            double endLat = 0, endLng = 0;
            if (trip.startLocation != null) {
                startLat = trip.startLocation.latitude;
                startLng = trip.startLocation.longitude;
            }
            if (trip.endLocation != null) {
                endLat = trip.endLocation.latitude;
                endLng = trip.endLocation.longitude;
            }
            MapsHelper.Route route = mapsHelper.addRoute(startLat, startLng, endLat, endLng, trip.routeGeometry, false, getActivity());
            mapsHelper.zoomToRoute(route, getActivity());

            if (tripEvents != null && tripEvents.size() > 0) {
                refreshAnnotations();
            }

            // Only without saved state, so the camera position the map restored is not overridden.
            if (savedInstanceState == null && adapter.getItemCount() > 0) {
                mapsHelper.moveCamera(adapter.getTripEvents().get(0).location.latitude, adapter.getTripEvents().get(0).location.longitude, -1);
            }

            // INVISIBLE hides the placeholder but keeps its layout space; refreshAnnotations
            // checks for VISIBLE to decide on a reload.
            getActivity().findViewById(R.id.trip_detail_no_map).setVisibility(View.INVISIBLE);

            mapsHelper.setMapPadding(0);
        });
    }

    public Double getMapZoom() {
        return mapZoom;
    }

    /**
     * Retaining the instance keeps the trip, adapter, selection and zoom across configuration
     * changes, while the view itself is still rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trip_detail_events, parent, false);
    }

    /**
     * The map view needs these lifecycle calls, so each one is forwarded to mapsHelper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapsHelper.onDestroy();
    }

    /**
     * Clears every event's selected flag so that the next view starts clean and
     * forceSelectPosition marks only the stored position.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (TripEvent tripEvent : adapter.getTripEvents()) {
            tripEvent.setSelected(false);
        }
        mapsHelper.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapsHelper.onLowMemory();
    }

    /**
     * Unregistering here means label results are handled only while resumed; messages are detached
     * from the departing view.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        mapsHelper.onPause();
        messageHelper.detach();
    }

    @Override
    public void onResume() {
        super.onResume();

        // EventBus rejects registering the same subscriber twice, so the check lets repeated
        // resumes pass.
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        messageHelper.attach(getActivity(), null, getView());

        Activity activity = getActivity();
        // An activity that implements the listener replaces any host set earlier.
        if (activity instanceof TripDetailTabListener) {
            navigationHost = new WeakReference<>((TripDetailTabListener) activity);
        }

        mapsHelper.onResume();
        analyticsTracker.trackScreenEvent(Category.TRIP, Screen.TRIP_DETAILS_EVENTS);

        if (tabs != null) {
            // Needs a tab at index 1; getTabAt returns null when the layout holds fewer tabs.
            tabs.getTabAt(1).select();
        }

        if (eventsList != null && adapter != null) {
            eventsList.scrollToPosition(selectedEventPosition);
            adapter.forceSelectPosition(selectedEventPosition, true);
        }

    }

    /**
     * Saves the position under the same key that onViewCreated reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapsHelper.onSaveInstanceState(outState);
        outState.putInt("last-selected-event-position", selectedEventPosition);
    }

    /**
     * Runs on the main thread because both outcomes touch views. Success persists the label and
     * refreshes the bar; failure shows an error message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTripLabelChangedEvent(TripLabelChangedEvent event) {
        if (event.wasSuccessfull()) {
            applyLabelChange(event);
        } else {
            showLabelError(event.getNewLabel());
        }
    }


    /**
     * Does nothing without a trip, for a null label, or for the label already stored. The change
     * is sent on a clone, so the shown trip changes only when the success event reaches
     * applyLabelChange.
     */
    @Override
    public void onTripLabelSelected(final TripLabel tripLabel) {
        if (this.trip == null) {
            return;
        }

        if (tripLabel != null) {
            if (tripLabel.toString().equals(this.trip.labels)) {
                // same as current, nothing to save
                return;
            }

            // Offline, with no stored label, choosing the settings default changes nothing
            // visible, because applyTripLabel already resolves a null label to that default.
            if (!isNetworkAvailable() && this.trip.labels == null && settings.getDefaultTripLabel().toString().equals(tripLabel.toString())) {
                return;
            }

            final Trip tripClone;

            try {
                tripClone = this.trip.clone();
            } catch (CloneNotSupportedException ex) {
                timber.log.Timber.v(ex, "Error cloning trip.");
                return;
            }

            tripClone.labels = tripLabel.toString();

            tripUpdater.setTripLabel(tripClone, new TypedResultCallback<Void, ApiErrorType>() {

                @Override
                public void handleFailure(ApiErrorType errorType, TypedResultPromise typedResultPromise) {
                    timber.log.Timber.w("Error updating trip [%s]", errorType);
                    // The failure event carries the unchanged trip; the success event carries the
                    // clone with the new label.
                    eventBus.post(new TripLabelChangedEvent(false, trip.tripId, tripLabel.toString(), trip));
                }

                @Override
                public void handleSuccess(Void aVoid, TypedResultPromise typedResultPromise) {
                    eventBus.post(new TripLabelChangedEvent(true, trip.tripId, tripLabel.toString(), tripClone));
                }
            });

        }
    }

    /**
     * The order matters here. The saved zoom is set before the map view is created, the list is
     * set up before the first showContent, and the position is restored before anything is
     * selected. Without a trip id it returns early and shows no state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mapZoom != null) {
            mapsHelper.setZoom(mapZoom);
        }

        setupEventsList();
        mapsHelper.createMapView(getActivity(), getChildFragmentManager(), view, R.id.trip_detail_map_view,
                savedInstanceState, true);
        final Bundle arguments = getArguments();
        final String selectedTripId = arguments.getString("ARGUMENT_SELECTED_TRIP");
        if (selectedTripId == null) {
            return;
        }

        // Restoring here lets showEvents and onResume reselect the event that was chosen before
        // recreation; a missing key gives 0.
        if (savedInstanceState != null) {
            selectedEventPosition = savedInstanceState.getInt("last-selected-event-position", 0);
        }

        loaded = false;
        initialized = false;
        if (this.trip == null) {
            // A null trip shows the error state with the generic message and no icon, unless
            // loaded is true.
            showMap(savedInstanceState);
            errorIcon.setVisibility(View.GONE);
            errorText.setText(R.string.trip_events_error_message);
            showContent(false, null, tripEvents);
        } else {
            showContent(true, trip, tripEvents);
        }
        if (this.tabs != null) {
            final TripDetailTabListener host = getNavigationHost();
            if (host != null) {
                // Tab selections go to the host, which decides how to switch tabs.
                tabs.addOnTabSelectedListener(host);
            }
        }
        mapsHelper.setZoomGesturesEnabled(true);
        mapsHelper.setScrollGesturesEnabled(true);
    }

    /**
     * Prefers the weakly held host, then an activity implementing the listener, otherwise null;
     * callers skip their host updates on null.
     */
    private TripDetailTabListener getNavigationHost() {
        final Activity activity = getActivity();
        if (navigationHost != null && navigationHost.get() != null) {
            return navigationHost.get();
        } else if (activity instanceof TripDetailTabListener) {
            return (TripDetailTabListener) activity;
        } else {
            return null;
        }
    }

    /**
     * Depends on layoutManager, which setupEventsList creates, so it works only after the list is
     * set up.
     */
    void smoothScrollToEvent(int position) {
        RecyclerView.SmoothScroller smoothScroller = new EventsSmoothScroller(eventsList.getContext());
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Copies each event's selected flag onto its stored marker and updates the unselected markers
     * first. The selected one is updated last, after all the others.
     */
    public void updateSelectedAnnotation() {
        MapsHelper.Annotation selectedAnnotation = null;
        for (TripEvent tripEvent : adapter.getTripEvents()) {
            MapsHelper.Annotation annotation = adapter.getAnnotation(tripEvent);
            if (annotation != null) {
                annotation.selected = tripEvent.isSelected();
                if (annotation.isSelected()) {
                    selectedAnnotation = annotation;
                } else {
                    annotation.update();
                }
            }
        }
        if (selectedAnnotation != null) {
            selectedAnnotation.update();
        }
    }

    /**
     * The choice returns through onTripLabelSelected, because this fragment is the dialog's
     * listener.
     */
    public void showTripLabelDialog() {
        TripLabelDialogFragment dialogFragment = new TripLabelDialogFragment();
        dialogFragment.setListener(this);
        dialogFragment.show(getFragmentManager(), dialogFragment.getTag());
    }
}
