package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import android.app.Fragment;

import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.maps.SearchResult;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.FavouriteLocation;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteLocationsLoadedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteRouteUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteRouteUpdatedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteUpdatedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.PermissionGrantedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.PermissionRequestedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.RoutingPermissionDialogDismissedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.RoutingPermissionDialogNeedsDisplayEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRouteUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRouteUpdatedEvent;
import com.lantalio.connectedcar.helpers.maps.RoutingHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Utility handler that dispatches user requests to retrieve route details from favourites or search locations
 */
public class RoutingHandler implements Handler {

    /**
     * Greenrobot event issuing component that injects externally to this handler
     */
    EventBus eventBus;


    /**
     * State coordinator implementation that injects externally to this controller
     */
    private StateCoordinator stateCoordinator;

    /**
     * Helper component that injects externally to this handler
     */
    private RoutingHelper routingHelper;

    /**
     * Device component that injects externally to this handler
     */
    private Device device;

    /**
     * Parent fragment component that injects externally to this handler
     */
    private Fragment fragment;

    /**
     * Request management
     */
    final List<TypedResultPromise> pendingRequests = new ArrayList<>();

    /**
     * Delayed initialisation method that handles dependency injection
     *
     * @param eventBus object
     * @param stateCoordinator object
     * @param routingHelper object
     * @param device        object
     * @param fragment      object
     */
    public void attach(EventBus eventBus, StateCoordinator stateCoordinator, RoutingHelper routingHelper, Device device, Fragment fragment) {
        this.eventBus = eventBus;
        this.stateCoordinator = stateCoordinator;
        this.routingHelper = routingHelper;
        this.device = device;
        this.fragment = fragment;

        if (this.eventBus != null) {
            this.eventBus.register(this);
        }

        if (this.routingHelper == null) {
            return;
        }
        if (this.eventBus == null) {
            return;
        }

        RoutingHelper.InitialisationResult result = this.routingHelper.initialise(this.fragment.getActivity());
        if (RoutingHelper.InitialisationResult.NO_PERMISSION == result) {
            this.eventBus.post(new RoutingPermissionDialogNeedsDisplayEvent());
            return;
        }

        this.requestMissingRoutes();
    }

    /**
     * Requests routes for the search result and the favourite locations that have no route details yet
     */
    private void requestMissingRoutes() {

        if (this.stateCoordinator == null) {
            return;
        }
        if (this.eventBus == null) {
            return;
        }
        if (this.stateCoordinator.isSearchResultSelected()) {
            if (this.stateCoordinator.getSearchRouteDetails() == null) {
                this.eventBus.post(new RequestSearchRouteEvent());
            }
        }

        // Dispatch events to update routes in the event that they aren't already displayed
        FavouriteLocationQuery.FavouriteLocations locations = this.stateCoordinator.getFavouriteLocations();
        if (locations == null) {
            return;
        }

        if (locations.homeLocation != null) {
            if (this.stateCoordinator.getHomeRouteDetails() == null) {
                this.eventBus.post(new RequestFavouriteRouteEvent(StateCoordinator.Favourite.HOME));
            }
        }
        if (locations.workLocation != null) {
            if (this.stateCoordinator.getWorkRouteDetails() == null) {
                this.eventBus.post(new RequestFavouriteRouteEvent(StateCoordinator.Favourite.WORK));
            }
        }
        if (locations.otherLocation != null) {
            if (this.stateCoordinator.getOtherRouteDetails() == null) {
                this.eventBus.post(new RequestFavouriteRouteEvent(StateCoordinator.Favourite.OTHER));
            }
        }
    }

    /**
     * Requests route details from the device's last known location to the search result or the given favourite location
     *
     * @param forSearch   true if the request is being made for search result
     * @param favourite   enum
     * @param favLocation object
     */
    private void updateRoute(boolean forSearch, StateCoordinator.Favourite favourite, FavouriteLocation favLocation) {

        if (this.routingHelper == null || this.device == null || this.device.lastKnownLocation == null) {
            return;
        }
        if (this.stateCoordinator == null || this.fragment == null) {
            return;
        }
        if (this.stateCoordinator.getFavouriteLocations() == null) {
            return;
        }

        double destinationLatitude;
        double destinationLongitude;

        if (forSearch) {
            SearchResult searchResult = this.stateCoordinator.getSearchResult();
            if (searchResult == null) {
                return;
            }

            destinationLatitude = searchResult.latitude;
            destinationLongitude = searchResult.longitude;
        } else {
            destinationLatitude = favLocation.latitude;
            destinationLongitude = favLocation.longitude;
        }

        TypedResultCallback<RoutingHelper.RouteDetails, RoutingHelper.RouteQueryError> callback = new TypedResultCallback<RoutingHelper.RouteDetails, RoutingHelper.RouteQueryError>() {
            @Override
            public void handleFailure(RoutingHelper.RouteQueryError routeQueryError, TypedResultPromise promise) {

                // We need to remove any pending requests for the specified promise
                RoutingHandler.this.pendingRequests.remove(promise);
                if (RoutingHandler.this.eventBus == null) {
                    return;
                }

                if (forSearch) {
                    RoutingHandler.this.eventBus.post(new SearchRouteUpdateFailedEvent(routeQueryError));
                } else {
                    RoutingHandler.this.eventBus.post(new FavouriteRouteUpdateFailedEvent(favourite, routeQueryError));
                }
            }

            @Override
            public void handleSuccess(RoutingHelper.RouteDetails routeDetails, TypedResultPromise promise) {

                // We need to remove any pending requests for the specified promise
                RoutingHandler.this.pendingRequests.remove(promise);
                if (RoutingHandler.this.eventBus == null) {
                    return;
                }

                if (forSearch) {
                    RoutingHandler.this.eventBus.post(new SearchRouteUpdatedEvent(routeDetails));
                } else {
                    RoutingHandler.this.eventBus.post(new FavouriteRouteUpdatedEvent(favourite, routeDetails));
                }
            }
        };

        this.pendingRequests.add(
                this.routingHelper.requestRoute(
                        this.device.lastKnownLocation.latitude,
                        this.device.lastKnownLocation.longitude,
                        destinationLatitude,
                        destinationLongitude,
                        this.fragment.getActivity(),
                        callback
                )
        );
    }

    /**
     * Usual callback for when the favourite locations have been loaded
     *
     * @param e the event arguments
     */
    @Subscribe
    public void handleFavouriteLocationsLoaded(FavouriteLocationsLoadedEvent e) {

        this.requestMissingRoutes();
    }

    /**
     * Consumer for any change in a {@link FavouriteLocation} entity i.e. modified address / coordinates etc
     *
     * @param e the event arguments
     */
    @Subscribe
    public void handleFavouriteUpdated(FavouriteUpdatedEvent e) {
        if (this.eventBus == null) {
            return;
        }

        this.eventBus.post(new RequestFavouriteRouteEvent(e.getFavourite()));
    }

    /**
     * Method required for identifying {@link OnPauseEvent} handlers
     *
     * @param e the event arguments
     */
    @Override
    @Subscribe
    public void handleOnPause(OnPauseEvent e) {

        for(TypedResultPromise promise : this.pendingRequests){
            promise.suppress();
        }
    }

    /**
     * Method required for identifying {@link OnResumeEvent} handlers
     *
     * @param e the event arguments
     */
    @Override
    @Subscribe
    public void handleOnResume(OnResumeEvent e) {

        for(TypedResultPromise promise : new ArrayList<>(this.pendingRequests)){
            promise.deliver();
        }
    }

    /**
     * Consumer for when a permission is granted; initialises routing for the routing permission request and then requests missing routes
     *
     * @param e the event arguments
     */
    @Subscribe
    public void handlePermissionGranted(PermissionGrantedEvent e) {

        if (this.fragment == null || this.routingHelper == null) {
            return;
        }
        if (this.routingHelper.isAvailable()) {
            return;
        }
        // 20 identifies the routing permission request
        if (e.getRequestIdentifier() != 20) {
            return;
        }

        RoutingHelper.InitialisationResult result = this.routingHelper.initialise(this.fragment.getActivity());
        if (result != RoutingHelper.InitialisationResult.SUCCESS) {
            return;
        }

        this.requestMissingRoutes();
    }

    /**
     * Consumer for {@link RequestFavouriteRouteEvent} messages, requesting updated route information for the given favourite location
     *
     * @param e the event arguments
     */
    @Subscribe
    public void handleRequestFavouriteRoute(RequestFavouriteRouteEvent e) {
        if (this.stateCoordinator == null) {
            return;
        }
        FavouriteLocationQuery.FavouriteLocations locations = this.stateCoordinator.getFavouriteLocations();
        if (locations == null) {
            return;
        }

        FavouriteLocation location;
        switch (e.getFavourite()) {
            case HOME:
                location = locations.homeLocation;
                break;
            case WORK:
                location = locations.workLocation;
                break;
            case OTHER:
                location = locations.otherLocation;
                break;
            default:
                return;
        }

        if (location == null) {
            return;
        }

        this.updateRoute(false, e.getFavourite(), location);
    }

    /**
     * Consumer for {@link RequestSearchRouteEvent} messages, requesting updated route information for the search result
     *
     * @param e the event arguments
     */
    @Subscribe
    public void handleRequestSearchRoute(RequestSearchRouteEvent e) {

        this.updateRoute(true, StateCoordinator.Favourite.NONE, null);
    }

    /**
     * Consumer message for responding to user interaction with the route enabling / permissions dialog
     *
     * @param e the event arguments
     */
    @Subscribe
    public void handleRoutingPermissionDialogDismissed(RoutingPermissionDialogDismissedEvent e) {
        if (this.eventBus == null) {
            return;
        }

        this.eventBus.post(new PermissionRequestedEvent(20));
    }

    /**
     * Consumer event for when the user selects a search result
     *
     * @param e the event arguments
     */
    @Subscribe
    public void handleSearchResultSelected(SearchResultSelectedEvent e) {
        if (this.eventBus == null) {
            return;
        }

        this.eventBus.post(new RequestSearchRouteEvent());
    }

    /**
     * Must be called when the states of this handler should be safely destroyed
     *
     * @param e the event arguments
     */
    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent e) {

        for(TypedResultPromise promise : this.pendingRequests){
            promise.cancel();
        }

        this.pendingRequests.clear();

        if (this.eventBus != null) {
            this.eventBus.unregister(this);
        }

        this.eventBus = null;
        this.stateCoordinator = null;
        this.routingHelper = null;
        this.device = null;
        this.fragment = null;
    }

    /**
     * * *
     * Event classes          *
     * * *
     */

    /**
     * Simple event message for updating the {@link RoutingHelper.RouteDetails} instance of a favourite location entity
     */
    public static class RequestFavouriteRouteEvent {

        /**
         * @see #getFavourite()
         */
        private final StateCoordinator.Favourite favourite;

        /**
         * Primary constructor that handles dependency injection
         *
         * @param favourite the given favourite
         */
        public RequestFavouriteRouteEvent(StateCoordinator.Favourite favourite) {
            this.favourite = favourite;
        }

        /**
         * Returns the injected favourite instance
         *
         * @return a {@link StateCoordinator.Favourite} instance
         */
        public StateCoordinator.Favourite getFavourite() {
            return this.favourite;
        }
    }

    /**
     * Simple event message for updating the {@link RoutingHelper.RouteDetails} instance of the search location
     */
    public static class RequestSearchRouteEvent {
    }
}
