/*
 * Shows the device's last known location on the overview: a static map, the suburb and a relative
 * timestamp, inside a location view that is added to or removed from a container. bind stores
 * every view, registers on the bus, sends clicks on the location view and map to a here-to-there
 * navigation request, hooks into the maps helper and lays everything out at once. Loading-state
 * events redo the layout with animation and a delayed map load. View-bind events and refresh redo
 * it without animation. Unbind clears the bus and coordinator, so later layout updates stop.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import android.animation.LayoutTransition;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Location;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LoadingStateChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewBindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;
import com.lantalio.connectedcar.helpers.ui.DateFormatHelper;
import com.lantalio.connectedcar.views.OverviewStaticMapView;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Overview location component - hooks into both map and suburb/timestamp text.
 */

public class OverviewLocationOwner implements Owner, MapsHelper.MapsAnnotationClickNotifier {

    private EventBus eventBus;
    private ToplevelCoordinator coordinator;
    private Fragment fragment;

    private ViewGroup container;
    private ViewGroup locationView;
    private TextView suburbText;
    private TextView timestampText;
    private com.lantalio.connectedcar.views.OverviewStaticMapView mapView;

    /**
     * Injected by the factory. bind and handleUnbind both call it, so it must be set before either
     * one runs.
     */
    protected MapsHelper mapsHelper;

    public OverviewLocationOwner() {}

    /**
     * Updates the location views from the coordinator's current data.
     *
     * @param update True to keep the layout animations and delay the map load, false to update
     *               immediately without layout animations.
     */
    private void updateLayout(boolean update) {
        // Changes nothing unless the coordinator and all four views are present. When update is
        // false, layout transitions are switched off during the change and a new LayoutTransition
        // is put back on every exit path below, so this change is instant but later ones still
        // animate.
        if (coordinator == null) return;
        if (container == null) return;
        if (locationView == null) return;
        if (suburbText == null) return;
        if (timestampText == null) return;

        Device device = coordinator.getDevice();

        if (!update) container.setLayoutTransition(null);

        if (coordinator.isLocationAvailable()) {
            // The view is inserted at index 0 only while it is detached, so repeated calls never
            // add it twice.
            if (locationView.getParent() == null) {
                container.addView(locationView, 0);
            }

            // While an update runs, the map and both texts are cleared instead of showing old
            // data. The map clear receives the same update flag.
            if (coordinator.isUpdating()) {
                if (mapView != null) {
                    mapView.clearMap(update);
                }
                suburbText.setText(null);
                timestampText.setText(null);
                if (!update) container.setLayoutTransition(new LayoutTransition());
                return;
            }
            else if (device != null && device.lastKnownLocation != null) {
                updateMap(update);
                suburbText.setText(device.address==null ? null : device.address.suburb);
                updateAddress();
            }
            else if (!update){
                container.setLayoutTransition(new LayoutTransition());
                return;
            }
        }
        else {
            // Remove parent
            container.removeView(locationView);
        }

        if (!update) container.setLayoutTransition(new LayoutTransition());
    }

    /**
     * When update is true, the static map loads 600 ms later on the map view's queue, and the load
     * is skipped if unbind has cleared the coordinator in the meantime. Otherwise it loads at
     * once. The same flag is passed as the last argument to loadStaticMap.
     */
    private void updateMap(boolean update) {

        if (coordinator == null) return;
        if (fragment == null) return;
        if (mapView == null) return;

        Device device = coordinator.getDevice();
        if (device == null) return;
        if (device.lastKnownLocation == null) return;

        final Vehicle vehicle = coordinator.getVehicle();

        if (update) {
            mapView.postDelayed(() -> {
                if (coordinator != null) {
                    mapView.loadStaticMap(mapsHelper, fragment.getActivity(), vehicle.vehicleId, device.lastKnownLocation.latitude, device.lastKnownLocation.longitude, true);
                }
            }, 600);
        }
        else {
            mapView.loadStaticMap(mapsHelper, fragment.getActivity(), vehicle.vehicleId, device.lastKnownLocation.latitude, device.lastKnownLocation.longitude, false);
        }
    }

    /**
     * Public entry point for a layout update without animation.
     */
    public void refresh() {
        updateLayout(false);
    }

    /**
     * Must be called explicitly in order for the owner to be bound to the correct views.
     */
    public void bind(EventBus eventBus, ToplevelCoordinator coordinator, Fragment fragment,
            ViewGroup container, ViewGroup locationView, TextView suburbText, TextView timestampText, OverviewStaticMapView mapView) {

        this.eventBus = eventBus;
        this.coordinator = coordinator;
        this.fragment = fragment;
        this.container = container;
        this.locationView = locationView;
        this.suburbText = suburbText;
        this.timestampText = timestampText;
        this.mapView = mapView;

        if (eventBus != null) {
            eventBus.register(this);
        }

        // The location view and the map share one listener. It posts to the bus passed to bind,
        // captured when bind runs.
        if (locationView != null) {
            View.OnClickListener onClickListener = (v) -> {
                if (eventBus == null) return;
                eventBus.post(new NavigationHandler.NavigationRequestedEvent(NavigationHandler.NavigationRequestedEvent.NavigationTarget.HERE_TO_THERE));
            };
            locationView.setOnClickListener(onClickListener);
            mapView.setOnClickListener(onClickListener);
        }

        // Registered as the maps helper's annotation click notifier.
        // annotationWithIdentifierClicked is empty, so annotation clicks cause no action here.
        mapsHelper.setAnnotationClickNotifier(this);
        updateLayout(false);
    }

    // Implement the map annotation click observer
    @Override public void annotationWithIdentifierClicked(String annotationId) {}

    /**
     * Called by updateLayout after the suburb is set. If the location has no timestamp it falls
     * back to the device's last updated date, reads it as UTC, and formats it as a time-ago string
     * with the fragment's resources. The text is cleared when there is no device, no location or
     * no fragment.
     */
    public void updateAddress() {

        Device device = coordinator.getDevice();
        if (device == null) {
            timestampText.setText(null);
            return;
        }

        String timeAgo = null;
        Location loc = device.lastKnownLocation;
        if (loc != null) {

            Date timestamp = loc.locationTimestamp;
            if (timestamp == null) {
                timestamp = device.lastUpdatedDate;
            }

            DateTime limit = new DateTime(timestamp, DateTimeZone.UTC);
            if (fragment != null) {
                timeAgo = DateFormatHelper.formatTimeAgo(fragment.getResources(), limit);
            }
        }
        timestampText.setText(timeAgo);
    }

    // -- Event Handlers

    @Subscribe
    public void handleLoadingDataStateHandler(LoadingStateChangedEvent event) {
        updateLayout(true);
    }

    @Override @Subscribe public void handleOnPause(OnPauseEvent event) {}

    @Override @Subscribe public void handleOnResume(OnResumeEvent event) {}

    /**
     * Also reached with a null event from handleViewUnbind. Views and the fragment stay
     * referenced. Clearing the coordinator makes updateLayout return early and cancels the effect
     * of any delayed map load.
     */
    @Override @Subscribe public void handleUnbind(UnbindEvent event) {
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        eventBus = null;
        coordinator = null;
        mapsHelper.setAnnotationClickNotifier((MapsHelper.MapsAnnotationClickNotifier) null);
    }

    @Subscribe
    public void handleViewBind(ViewBindEvent event) {
        updateLayout(false);
    }

    @Subscribe
    public void handleViewUnbind(ViewUnbindEvent event) {
        handleUnbind(null);
    }
}
