/*
 * Mirrors the route-planning screen's UI state by subscribing to event bus events and copying what
 * they carry into plain fields, which other code then reads through getters. Handlers run only
 * between setEventBus and an UnbindEvent. Each handler uses priority 1000, so within a thread mode
 * the state is updated before lower-priority subscribers to the same event read it. The car, a
 * favourite or a search result is the current selection. Each destination keeps its own loading,
 * failed, error and route-details fields, while pendingFavourite and emptySearchUiState decide
 * what an empty search list shows.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.coordinators;

import android.text.TextUtils;

import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.maps.SearchResult;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.CarSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteLocationsLoadedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteRouteUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteRouteUpdatedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteUpdatedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.HomeSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.MapsInitialisedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.OtherSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchDismissedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchPresentedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRequestFailedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRequestFinishedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRequestStartedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSavedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRouteUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRouteUpdatedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchTermChangedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.WorkSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.RoutingHandler;
import com.lantalio.connectedcar.helpers.maps.RoutingHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Responsible for tracking the UI state by listening to the events posted on the event bus.
 */
public class StateCoordinator {
    /**
     * Null until setEventBus receives a bus, and set back to null by handleUnbind.
     */
    private EventBus eventBus;

    private boolean mapsInitialised = false;
    /**
     * Starts true, so the car is the selection until a favourite or search result is selected.
     */
    private boolean carSelected = true;
    private boolean searchResultSelected = false;

    /**
     * selectedFavourite is the favourite tapped last. pendingFavourite is one tapped while it had
     * no saved location; it is cleared by a matching FavouriteUpdatedEvent or by
     * SearchDismissedEvent.
     */
    private Favourite selectedFavourite = Favourite.NONE;
    private Favourite pendingFavourite = Favourite.NONE;
    /**
     * What the search list shows when it has no rows; set by the search request events and by
     * updateEmptySearchState.
     */
    private EmptySearchUIState emptySearchUiState = EmptySearchUIState.EMPTY;

    /**
     * Set true when a route request event arrives, and set false by the matching updated or failed
     * event.
     */
    private boolean homeRouteLoading = false;
    private boolean workRouteLoading = false;
    private boolean otherRouteLoading = false;
    private boolean searchRouteLoading = false;

    /**
     * Set true only by a failed event; cleared by a new request or a successful update.
     */
    private boolean homeRouteFailed = false;
    private boolean workRouteFailed = false;
    private boolean otherRouteFailed = false;
    private boolean searchRouteFailed = false;

    /**
     * A new request resets these to null, but a successful update leaves them untouched, so check
     * the matching failed flag before reading an error.
     */
    private RoutingHelper.RouteQueryError homeRouteError = null;
    private RoutingHelper.RouteQueryError workRouteError = null;
    private RoutingHelper.RouteQueryError otherRouteError = null;
    private RoutingHelper.RouteQueryError searchRouteError = null;

    /**
     * The last successful route for each destination; a new request or a failure keeps the
     * previous details in place.
     */
    private RoutingHelper.RouteDetails homeRouteDetails = null;
    private RoutingHelper.RouteDetails workRouteDetails = null;
    private RoutingHelper.RouteDetails otherRouteDetails = null;
    private RoutingHelper.RouteDetails searchRouteDetails = null;

    /**
     * Null until a FavouriteLocationsLoadedEvent or FavouriteUpdatedEvent arrives; home, work and
     * other selections are ignored while it is null.
     */
    private FavouriteLocationQuery.FavouriteLocations favouriteLocations;
    /**
     * Set when a search result is selected and cleared once it has been saved as a favourite.
     */
    private SearchResult searchResult;
    private String searchTerm;

    /**
     * The route and favourite events also use this enum to say which destination they concern;
     * NONE matches no case in their switches.
     */
    public enum Favourite {NONE, HOME, WORK, OTHER}
    public enum EmptySearchUIState {EMPTY, EMPTY_FAVOURITE, LOADING, ERROR, NO_RESULTS}


    // ------------------------------------------------------------------------
    // PUBLIC API
    // ------------------------------------------------------------------------

    public void setEventBus(EventBus eventBus) {
        // Stored even when null, which leaves the coordinator unsubscribed.
        this.eventBus = eventBus;

        // Registering the same instance twice on one bus makes EventBus throw, so call this once
        // per bus.
        if (eventBus != null)
            this.eventBus.register(this);
    }

    public boolean isMapsInitialised() {
        return mapsInitialised;
    }

    public SearchResult getSearchResult() { return searchResult; }

    public boolean isCarSelected() {
        return carSelected;
    }

    public boolean isSearchResultSelected() {
        return searchResultSelected;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public EmptySearchUIState getEmptySearchUiState() {
        return emptySearchUiState;
    }

    public Favourite getSelectedFavourite() {
        return selectedFavourite;
    }

    public FavouriteLocationQuery.FavouriteLocations getFavouriteLocations() {
        return favouriteLocations;
    }


    // ------------------------------------------------------------------------
    // EVENT HANDLERS
    // ------------------------------------------------------------------------

    @Subscribe(priority = 1000)
    public void handleCarSelected(CarSelectedEvent event) {
        // Selecting the car clears the other two kinds of selection, so only one is active at a
        // time.
        this.carSelected = true;
        this.selectedFavourite = Favourite.NONE;
        this.searchResultSelected = false;
    }

    @Subscribe(priority = 1000)
    public void handleFavouriteLocationsLoaded(FavouriteLocationsLoadedEvent event) {
        // Replaces the whole holder, discarding any locations added by earlier
        // FavouriteUpdatedEvents.
        this.favouriteLocations = event.getFavouriteLocations();
    }

    @Subscribe(priority = 1000)
    public void handleFavouriteRouteUpdateFailed(FavouriteRouteUpdateFailedEvent event) {
        // NONE matches no case and changes nothing.
        switch (event.getFavourite()) {
            case HOME:
                this.homeRouteLoading = false;
                this.homeRouteFailed = true;
                // Loading is cleared and the previous route details stay, so a failed refresh can
                // still show the old route.
                this.homeRouteError = event.getError();

                break;
            case WORK:
                this.workRouteLoading = false;
                this.workRouteFailed = true;
                this.workRouteError = event.getError();

                break;
            case OTHER:
                this.otherRouteLoading = false;
                this.otherRouteFailed = true;
                this.otherRouteError = event.getError();

                break;
        }
    }

    @Subscribe(priority = 1000)
    public void handleFavouriteRouteUpdated(FavouriteRouteUpdatedEvent event) {
        switch (event.getFavourite()) {
            case HOME:
                // The failed flag is cleared here, but the last error stays until the next
                // request.
                this.homeRouteDetails = event.getRouteDetails();
                this.homeRouteLoading = false;
                this.homeRouteFailed = false;

                break;
            case WORK:
                this.workRouteDetails = event.getRouteDetails();
                this.workRouteLoading = false;
                this.workRouteFailed = false;

                break;
            case OTHER:
                this.otherRouteDetails = event.getRouteDetails();
                this.otherRouteLoading = false;
                this.otherRouteFailed = false;

                break;
        }
    }

    @Subscribe(priority = 1000)
    public void handleFavouriteUpdated(FavouriteUpdatedEvent event) {
        // Clears pendingFavourite only when the event concerns that favourite; for example,
        // pending WORK stays after a HOME update.
        if (pendingFavourite == event.getFavourite())
            this.pendingFavourite = Favourite.NONE;
        
        // Creates an empty holder so that an update arriving before the locations are loaded is
        // still recorded.
        if (favouriteLocations == null)
            favouriteLocations = new FavouriteLocationQuery.FavouriteLocations(null, null, null);

        // Changes the holder in place, so any reference to the same object already obtained from
        // getFavouriteLocations sees the new location.
        switch (event.getFavourite()) {
            case HOME:
                favouriteLocations.homeLocation = event.getFavouriteLocation();

                break;
            case WORK:
                favouriteLocations.workLocation = event.getFavouriteLocation();

                break;
            case OTHER:
                favouriteLocations.otherLocation = event.getFavouriteLocation();

                break;
        }
    }

    @Subscribe(priority = 1000)
    public void handleHomeSelected(HomeSelectedEvent event) {
        // Before the locations load, the tap is ignored entirely and the selection stays as it
        // was.
        if (favouriteLocations == null)
            return;

        // Without a saved home, HOME becomes pending before updateEmptySearchState reads it, so
        // the state becomes EMPTY_FAVOURITE.
        if (favouriteLocations.homeLocation == null) {
            this.pendingFavourite = Favourite.HOME;
            updateEmptySearchState();
        }

        // The selection moves to HOME even when no location is saved.
        this.carSelected = false;
        this.selectedFavourite = Favourite.HOME;
        this.searchResultSelected = false;
    }

    @Subscribe(priority = 1000)
    public void handleMapsInitialised(MapsInitialisedEvent event) {
        // Never reset; once the maps are initialised, the flag stays true.
        this.mapsInitialised = true;
    }

    @Subscribe(priority = 1000)
    public void handleOtherSelected(OtherSelectedEvent event) {
        if (favouriteLocations == null)
            return;

        // Same rule as home: a missing location makes OTHER pending and shows EMPTY_FAVOURITE.
        if (favouriteLocations.otherLocation == null) {
            this.pendingFavourite = Favourite.OTHER;
            updateEmptySearchState();
        }

        this.carSelected = false;
        this.selectedFavourite = Favourite.OTHER;
        this.searchResultSelected = false;
    }

    @Subscribe(priority = 1000)
    public void handleRequestFavouriteRoute(RoutingHandler.RequestFavouriteRouteEvent event) {
        // Starts loading and clears the previous failure, but keeps the old route details until
        // the result arrives.
        switch (event.getFavourite()) {
            case HOME:
                this.homeRouteLoading = true;
                this.homeRouteFailed = false;
                this.homeRouteError = null;

                break;
            case WORK:
                this.workRouteLoading = true;
                this.workRouteFailed = false;
                this.workRouteError = null;

                break;
            case OTHER:
                this.otherRouteLoading = true;
                this.otherRouteFailed = false;
                this.otherRouteError = null;

                break;
        }
    }

    @Subscribe(priority = 1000)
    public void handleRequestSearchRoute(RoutingHandler.RequestSearchRouteEvent event) {
        // Same reset as for the favourites, applied to the search destination.
        this.searchRouteLoading = true;
        this.searchRouteFailed = false;
        this.searchRouteError = null;
    }

    @Subscribe(priority = 1000)
    public void handleSearchDismissed(SearchDismissedEvent event) {
        // emptySearchUiState is left as it is here; the next SearchPresentedEvent recomputes it.
        this.pendingFavourite = Favourite.NONE;
        this.searchTerm = null;
    }

    @Subscribe(priority = 1000)
    public void handleSearchPresented(SearchPresentedEvent event) {
        // With nothing pending, this sets EMPTY and overwrites an ERROR or NO_RESULTS left by an
        // earlier search.
        updateEmptySearchState();
    }

    @Subscribe(priority = 1000)
    public void handleSearchRequestFailed(SearchRequestFailedEvent event) {
        this.emptySearchUiState = EmptySearchUIState.ERROR;
    }

    @Subscribe(priority = 1000)
    public void handleSearchRequestFinished(SearchRequestFinishedEvent event) {
        // An empty list gives NO_RESULTS. Three results give EMPTY, because the list then has rows
        // to show.
        this.emptySearchUiState =
                event.getFeatures().size() == 0 ? EmptySearchUIState.NO_RESULTS : EmptySearchUIState.EMPTY;
    }

    @Subscribe(priority = 1000)
    public void handleSearchRequestStarted(SearchRequestStartedEvent event) {
        this.emptySearchUiState = EmptySearchUIState.LOADING;
    }

    @Subscribe(priority = 1000)
    public void handleSearchResultSaved(SearchResultSavedEvent event) {
        // Only the result is dropped; searchResultSelected and searchRouteDetails stay as they
        // were.
        this.searchResult = null;
    }

    @Subscribe(priority = 1000)
    public void handleSearchResultSelected(SearchResultSelectedEvent event) {
        this.carSelected = false;
        this.selectedFavourite = Favourite.NONE;
        this.searchResultSelected = true;

        // The route is dropped only when a different result replaces an existing one. If the old
        // identifier is "a", selecting "b" clears the route and selecting "a" keeps it. On the
        // first selection, any existing details are kept.
        if ((searchResult != null) && !TextUtils.equals(searchResult.identifier, event.getSearchResult().identifier))
            this.searchRouteDetails = null;

        // Assigned after the comparison, which needs the previous result.
        this.searchResult = event.getSearchResult();
    }

    @Subscribe(priority = 1000)
    public void handleSearchRouteUpdateFailed(SearchRouteUpdateFailedEvent event) {
        // Keeps the previous searchRouteDetails, matching the favourite failure handling.
        this.searchRouteLoading = false;
        this.searchRouteFailed = true;
        this.searchRouteError = event.getError();
    }

    @Subscribe(priority = 1000)
    public void handleSearchRouteUpdated(SearchRouteUpdatedEvent event) {
        this.searchRouteLoading = false;
        this.searchRouteFailed = false;
        this.searchRouteDetails = event.getRouteDetails();
    }

    @Subscribe(priority = 1000)
    public void handleSearchTermChanged(SearchTermChangedEvent event) {
        this.searchTerm = event.getSearchTerm();
    }

    @Subscribe(priority = 1000)
    public void handleUnbind(UnbindEvent event) {
        // After unbinding, the getters still return the last state, but nothing updates it until
        // setEventBus is called again.
        if (eventBus != null)
            eventBus.unregister(this);

        this.eventBus = null;
    }

    @Subscribe(priority = 1000)
    public void handleWorkSelected(WorkSelectedEvent event) {
        if (favouriteLocations == null)
            return;

        if (favouriteLocations.workLocation == null) {
            this.pendingFavourite = Favourite.WORK;
            updateEmptySearchState();
        }

        this.carSelected = false;
        this.selectedFavourite = Favourite.WORK;
        this.searchResultSelected = false;
    }


    // ------------------------------------------------------------------------
    // INTERNAL METHODS
    // ------------------------------------------------------------------------

    private void updateEmptySearchState() {
        // For example, pending NONE gives EMPTY, and pending WORK gives EMPTY_FAVOURITE.
        emptySearchUiState = pendingFavourite == Favourite.NONE
                ? EmptySearchUIState.EMPTY
                : EmptySearchUIState.EMPTY_FAVOURITE;
    }
    
    
    /**
     * Changes pendingFavourite without recomputing emptySearchUiState; the new value takes effect
     * on the next SearchPresentedEvent or selection of a favourite with no location.
     */
    public void setPendingFavourite(Favourite pendingFavourite) {
        this.pendingFavourite = pendingFavourite;
    }

    public Favourite getPendingFavourite() {
        return pendingFavourite;
    }


    // ------------------------------------------------------------------------
    // ROUTING
    // ------------------------------------------------------------------------

    public RoutingHelper.RouteDetails getHomeRouteDetails() {
        // Can be a stale route from an earlier success while isHomeRouteLoading is true or after a
        // failure.
        return homeRouteDetails;
    }

    public RoutingHelper.RouteDetails getWorkRouteDetails() {
        return workRouteDetails;
    }

    public RoutingHelper.RouteDetails getOtherRouteDetails() {
        return otherRouteDetails;
    }

    public RoutingHelper.RouteDetails getSearchRouteDetails() {
        return searchRouteDetails;
    }


    /**
     * True from a RequestSearchRouteEvent until the search route's updated or failed event.
     */
    public boolean isSearchRouteLoading() {
        return searchRouteLoading;
    }

    public boolean isHomeRouteLoading() {
        return homeRouteLoading;
    }

    public boolean isWorkRouteLoading() {
        return workRouteLoading;
    }

    public boolean isOtherRouteLoading() {
        return otherRouteLoading;
    }


    /**
     * Check this before getSearchRouteError, because a later success keeps the old error object.
     */
    public boolean isSearchRouteFailed() {
        return searchRouteFailed;
    }

    public boolean isHomeRouteFailed() {
        return homeRouteFailed;
    }

    public boolean isWorkRouteFailed() {
        return workRouteFailed;
    }

    public boolean isOtherRouteFailed() {
        return otherRouteFailed;
    }


    /**
     * Null before any failure and after each new request; otherwise the error from the last
     * failure.
     */
    public RoutingHelper.RouteQueryError getSearchRouteError() {
        return searchRouteError;
    }

    public RoutingHelper.RouteQueryError getHomeRouteError() {
        return homeRouteError;
    }

    public RoutingHelper.RouteQueryError getWorkRouteError() {
        return workRouteError;
    }

    public RoutingHelper.RouteQueryError getOtherRouteError() {
        return otherRouteError;
    }
}
