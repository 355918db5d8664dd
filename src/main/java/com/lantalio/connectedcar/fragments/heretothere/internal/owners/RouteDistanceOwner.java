/*
 * Drives a single TextView. It shows either when the car's location was last updated, or the
 * distance, updating text or failure text for the route to the selected search result or
 * favourite. All route state lives in the shared StateCoordinator; refresh reads it and chooses
 * the text, and most bus events simply call refresh. Selecting home, work, other or a search
 * result first checks for existing route details and, if there are none, posts a RoutingHandler
 * request instead of refreshing. This owner also subscribes to that request, which triggers a
 * refresh. Distances are formatted through the injected ActivityContext.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import android.app.Fragment;
import android.content.res.Resources;
import android.widget.TextView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.CarSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteRouteUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteRouteUpdatedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.HomeSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.OtherSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRouteUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRouteUpdatedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.WorkSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.RoutingHandler;
import com.lantalio.connectedcar.helpers.maps.RoutingHelper;
import com.lantalio.connectedcar.helpers.ui.DateFormatHelper;
import com.lantalio.connectedcar.ui.ActivityContext;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class RouteDistanceOwner implements Owner {

    /**
     * Set through injection in RouteDistanceOwnerFactory.get, not by bind; showDistance calls it
     * to format route details.
     */
    protected ActivityContext formatter;
    private StateCoordinator coordinator;
    private EventBus bus;
    private Fragment fragment;
    private TextView distanceText;
    private Device device;

    /**
     * Stores the shared state and the view, subscribes to the bus, and renders once. The order
     * matters: the fields must be set before refresh reads them.
     */
    public void bind(EventBus bus, StateCoordinator coordinator, Fragment fragment, Device device, TextView distanceText) {
        // Set initial values
        this.bus = bus;
        this.coordinator = coordinator;
        this.fragment = fragment;
        this.distanceText = distanceText;
        this.device = device;

        // Listen for updates
        if (bus != null) bus.register(this);

        // Force refresh
        refresh();
    }

    /**
     * Car selection wins outright. Otherwise the search route or the selected favourite's route is
     * checked in this order: loading, then failed, then missing details, then the distance.
     */
    private void refresh() {
        // Check for availability
        if (coordinator == null) return;
        if (this.distanceText == null) return;
        if (fragment == null) return;

        // Check if car is selected
        if (coordinator.isCarSelected()) {
            // Check that a location is available
            if (device == null) { this.distanceText.setText(null); return;}
            // A car with no known location clears the text rather than showing a stale time.
            if (device.lastKnownLocation == null) { this.distanceText.setText(null); return;}

            // Show last updated time
            Date timestamp = device.lastKnownLocation.locationTimestamp != null ? device.lastKnownLocation.locationTimestamp : device.lastUpdatedDate;
            Resources resources = distanceText.getResources();
            // Prefers the location's own timestamp and falls back to the device's lastUpdatedDate.
            // The Date is wrapped as a UTC Joda DateTime, formatted by DateFormatHelper, and
            // inserted into the ht_home_location_last_updated string.
            String distance = DateFormatHelper.formatDate(resources, new DateTime(timestamp, DateTimeZone.UTC));
            distanceText.setText(resources.getString(R.string.ht_home_location_last_updated, distance));
            return;
        }

        RoutingHelper.RouteDetails details;
        RoutingHelper.RouteQueryError error;
        boolean loading;
        boolean failed;
        // Stays null for a search result; the null is what tells showFailure to use the search
        // wording.
        StateCoordinator.Favourite favourite = null;

        // Check if a search result is selected
        if (coordinator.isSearchResultSelected()) {
            details = coordinator.getSearchRouteDetails();
            error = coordinator.getSearchRouteError();
            loading = coordinator.isSearchRouteLoading();
            failed = false;
            // Failure is checked only when not loading, so a request in flight shows the updating
            // text even if an earlier attempt failed.
            if (!loading) failed = coordinator.isSearchRouteFailed();
        }
        else {
            // Check which favourite is selected
            StateCoordinator.Favourite selectedFavourite = coordinator.getSelectedFavourite();
            // Each slot reads its own details, error and flags. As in the search branch, loading
            // takes precedence over failed.
            switch (selectedFavourite) {
                case HOME:
                    details = coordinator.getHomeRouteDetails();
                    error = coordinator.getHomeRouteError();

                    // Check request state
                    loading = false;
                    failed = false;
                    favourite = StateCoordinator.Favourite.HOME;
                    if (coordinator.isHomeRouteLoading()) loading = true;
                    else if (coordinator.isHomeRouteFailed()) failed = true;
                    break;
                case WORK:
                    details = coordinator.getWorkRouteDetails();
                    error = coordinator.getWorkRouteError();

                    // Check request state
                    loading = false;
                    failed = false;
                    favourite = StateCoordinator.Favourite.WORK;
                    if (coordinator.isWorkRouteLoading()) loading = true;
                    else if (coordinator.isWorkRouteFailed()) failed = true;
                    break;
                case OTHER:
                    details = coordinator.getOtherRouteDetails();
                    error = coordinator.getOtherRouteError();

                    // Check request state
                    loading = false;
                    failed = false;
                    favourite = StateCoordinator.Favourite.OTHER;
                    if (coordinator.isOtherRouteLoading()) loading = true;
                    else if (coordinator.isOtherRouteFailed()) failed = true;
                    break;
                default:
                    // Any other selection leaves the text as it is.
                    return;
            }
        }

        // Check if a request is currently being made
        Resources resources = fragment.getResources();
        // The order decides what wins. For example, a route that failed but still has details from
        // an earlier request shows the failure text, not the old distance.
        if (loading) {
            showUpdating(resources);
            return;
        }

        // Check if a failure occurred
        if (failed) {
            showFailure(resources, error, favourite == null, favourite);
            return;
        }

        // Check if route details are available
        if (details == null) {
            // Not loading, not failed and no details, for example before any request has been
            // made, gives a blank text.
            this.distanceText.setText(null);
            return;
        }

        // Show distance
        showDistance(details);
    }

    private void showUpdating(Resources resources) {
        // Show text
        if (this.distanceText == null) return;
        // Shown while the coordinator reports a request for the current route in progress.
        this.distanceText.setText(resources.getString(R.string.route_distance_updating));
    }

    /**
     * Starts from the generic failure text and replaces it only for NO_PERMISSION. A search route
     * gets the search-specific string; a favourite gets route_distance_update_failed_no_perm with
     * the home, work or other button label formatted into it.
     */
    private void showFailure(Resources resources, RoutingHelper.RouteQueryError error, boolean search, StateCoordinator.Favourite favourite) {
        // Check for availability
        if (this.distanceText == null) return;

        // Show generic failure message
        String content = resources.getString(R.string.route_distance_update_failed);

        // Show explicit failure message if permissions are at fault
        if (RoutingHelper.RouteQueryError.NO_PERMISSION == error) {
            // Generate the correctly named favourite location
            if (search) content = resources.getString(R.string.route_distance_update_failed_no_perm_search);
            else if (favourite == null) {
                resources.getString(R.string.route_distance_update_failed);
                return;
            }
            else switch (favourite) {
                case HOME:
                    content = resources.getString(R.string.route_distance_update_failed_no_perm, resources.getString(R.string.ht_button_home));
                    break;
                case WORK:
                    content = resources.getString(R.string.route_distance_update_failed_no_perm, resources.getString(R.string.ht_button_work));
                    break;
                case OTHER:
                    content = resources.getString(R.string.route_distance_update_failed_no_perm, resources.getString(R.string.ht_button_other));
                    break;
            }
        }
        this.distanceText.setText(content);
    }

    private void showDistance(RoutingHelper.RouteDetails details) {
        // Ensure text view is available
        if (this.distanceText == null) return;

        // Format details and show
        String formattedDetails = formatter.formatRouteDetails(details);
        // The wording of the distance comes entirely from ActivityContext.formatRouteDetails.
        this.distanceText.setText(formattedDetails);
    }

    /**
     * These handlers only re-render; the coordinator must already reflect the car selection or the
     * route result when they run.
     */
    @Subscribe
    public void handleCarSelected(CarSelectedEvent event) {
        refresh();
    }

    @Subscribe
    public void handleFavouriteRouteUpdateFailed(FavouriteRouteUpdateFailedEvent event) {
        refresh();
    }

    @Subscribe
    public void handleFavouriteRouteUpdated(FavouriteRouteUpdatedEvent event) {
        refresh();
    }

    /**
     * Without a saved home location there is nothing to route to, so it just refreshes. With a
     * location but no details, it posts RequestFavouriteRouteEvent(HOME) and returns; the text
     * then updates through handleRequestFavouriteRoute and the later route events. Once details
     * exist it refreshes at once.
     */
    @Subscribe
    public void handleHomeSelected(HomeSelectedEvent event) {
        // Check for availability
        if (coordinator == null) return;
        if (bus == null) return;

        // Check whether there is a valid home location
        FavouriteLocationQuery.FavouriteLocations favouriteLocations = coordinator.getFavouriteLocations();
        if (favouriteLocations == null || favouriteLocations.homeLocation == null) { refresh(); return; }

        // Check whether a route is currently available
        RoutingHelper.RouteDetails details = coordinator.getHomeRouteDetails();
        if (details == null) {
            // Request route details
            bus.post(new RoutingHandler.RequestFavouriteRouteEvent(StateCoordinator.Favourite.HOME));
            return;
        }

        refresh();
    }

    /**
     * Pause and resume need no work here; these handlers only satisfy the Owner interface.
     */
    @Override
    @Subscribe
    public void handleOnPause(OnPauseEvent event) {

    }

    @Override
    @Subscribe
    public void handleOnResume(OnResumeEvent event) {

    }

    /**
     * Same flow as handleHomeSelected, applied to the other slot and requesting Favourite.OTHER.
     */
    @Subscribe
    public void handleOtherSelected(OtherSelectedEvent event) {
        // Check for availability
        if (coordinator == null) return;
        if (bus == null) return;

        // Check whether there is a valid other location
        FavouriteLocationQuery.FavouriteLocations favouriteLocations = coordinator.getFavouriteLocations();
        if (favouriteLocations == null || favouriteLocations.otherLocation == null) { refresh(); return; }

        // Check whether a route is currently available
        RoutingHelper.RouteDetails details = coordinator.getOtherRouteDetails();
        if (details == null) {
            // Request route details
            bus.post(new RoutingHandler.RequestFavouriteRouteEvent(StateCoordinator.Favourite.OTHER));
            return;
        }

        refresh();
    }

    /**
     * Fires for requests posted by this owner or by anything else, letting the text switch to the
     * updating message if the coordinator already marks that route as loading.
     */
    @Subscribe
    public void handleRequestFavouriteRoute(RoutingHandler.RequestFavouriteRouteEvent event) {
        refresh();
    }

    @Subscribe
    public void handleRequestSearchRoute(RoutingHandler.RequestSearchRouteEvent event) {
        refresh();
    }

    /**
     * Unlike the favourite handlers, there is no saved-location check: it requests a search route
     * whenever no details exist yet.
     */
    @Subscribe
    public void handleSearchResultSelected(SearchResultSelectedEvent event) {
        // Check for availability
        if (coordinator == null) return;
        if (bus == null) return;

        // Check whether a route is currently available
        RoutingHelper.RouteDetails details = coordinator.getSearchRouteDetails();
        if (details == null) {
            // Request route details
            bus.post(new RoutingHandler.RequestSearchRouteEvent());
            return;
        }

        refresh();
    }

    @Subscribe
    public void handleSearchRouteUpdateFailed(SearchRouteUpdateFailedEvent event) {
        refresh();
    }

    @Subscribe
    public void handleSearchRouteUpdated(SearchRouteUpdatedEvent event) {
        refresh();
    }

    /**
     * Unregisters before dropping the references, so no refresh runs against the cleared fields.
     */
    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent event) {
        // Stop listening for updates
        if (bus != null) bus.unregister(this);

        // Drop any referenced views
        bus = null;
        this.coordinator = null;
        this.fragment = null;
        this.distanceText = null;
        this.device = null;
    }

    /**
     * Same flow as handleHomeSelected, applied to the work slot and requesting Favourite.WORK.
     */
    @Subscribe
    public void handleWorkSelected(WorkSelectedEvent event) {
        // Check for availability
        if (coordinator == null) return;
        if (bus == null) return;

        // Check whether there is a valid work location
        FavouriteLocationQuery.FavouriteLocations favouriteLocations = coordinator.getFavouriteLocations();
        if (favouriteLocations == null || favouriteLocations.workLocation == null) { refresh(); return; }

        // Check whether a route is currently available
        RoutingHelper.RouteDetails details = coordinator.getWorkRouteDetails();
        if (details == null) {
            // Request route details
            bus.post(new RoutingHandler.RequestFavouriteRouteEvent(StateCoordinator.Favourite.WORK));
            return;
        }

        refresh();
    }
}
