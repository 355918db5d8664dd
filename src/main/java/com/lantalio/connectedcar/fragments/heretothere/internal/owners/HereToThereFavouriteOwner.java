/*
 * Shared base for the home, work and other favourite buttons: the subclass names its slot through
 * getFavourite and this class does the rest. It keeps the saved location for that slot from
 * FavouriteLocationsLoadedEvent and FavouriteUpdatedEvent, switching on the empty look when none
 * is saved. On each selection event it sets the highlight from
 * StateCoordinator.getSelectedFavourite. Route events for its slot redraw the subtitle from the
 * coordinator's route details. A click posts the matching selection event, and asks
 * SearchMenuOwner to open the search first when the slot is still empty.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.FavouriteLocation;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.CarSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteLocationsLoadedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteRouteUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteRouteUpdatedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteUpdatedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.HomeSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.OtherSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.WorkSelectedEvent;
import com.lantalio.connectedcar.helpers.maps.RoutingHelper;
import com.lantalio.connectedcar.ui.ActivityContext;
import com.lantalio.connectedcar.views.HereToThereFavourite;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class HereToThereFavouriteOwner implements Owner {

    /**
     * Used only by updateSubtitle to turn route details into subtitle text, so it must be non-null
     * before a route event for this slot arrives.
     */
    protected ActivityContext formatter;

    /**
     * Null means no location is saved for this slot. It drives both the empty look and the search
     * request on click.
     */
    protected FavouriteLocation favouriteLocation;
    protected EventBus eventBus;
    protected HereToThereFavourite favouriteView;
    protected StateCoordinator stateCoordinator;

    private void updateSubtitle (StateCoordinator.Favourite favourite) {
        // Route events for other slots are dropped, so each owner redraws only its own subtitle.
        // For example, a WORK route event reaching the HOME owner returns at once.
        if (favourite == null || stateCoordinator == null || favourite != getFavourite()) {
            return;
        }
        RoutingHelper.RouteDetails routeDetails;
        // Any Favourite value other than HOME, WORK and OTHER leaves the subtitle untouched.
        // Success and failure both redraw from the coordinator, so the text shows whatever route
        // details it holds after the attempt.
        switch (getFavourite()) {
            case HOME:
                routeDetails = stateCoordinator.getHomeRouteDetails();
                break;
            case WORK:
                routeDetails = stateCoordinator.getWorkRouteDetails();
                break;
            case OTHER:
                routeDetails = stateCoordinator.getOtherRouteDetails();
                break;
            default:
                return;
        }
        if (favouriteView != null) {
            favouriteView.setSubtitleText(formatter.formatRouteDetails(routeDetails));
        }
    }

    /**
     * Every handler compares against this slot, so it should return the same value for the
     * object's lifetime.
     */
    public abstract StateCoordinator.Favourite getFavourite ();

    public void attach (
            EventBus eventBus,
            HereToThereFavourite favouriteView,
            StateCoordinator stateCoordinator) {

        this.eventBus = eventBus;
        this.favouriteView = favouriteView;
        this.stateCoordinator = stateCoordinator;

        if (eventBus != null) {
            eventBus.register(this);
        }

        if (favouriteView != null) {
            favouriteView.setOnClickListener(view -> {
                if (this.eventBus == null) {
                    return;
                }
                // Open the search when no location has been saved for this favourite yet
                if (favouriteLocation == null) {
                    this.eventBus.post(new SearchMenuOwner.RequestShowSearchEvent());
                }
                // The selection event is posted whether or not the search was requested. An empty
                // slot is therefore both opened for search and selected, and the search request
                // goes out first.
                switch (getFavourite()) {
                    case HOME:
                        this.eventBus.post(new HomeSelectedEvent());
                        break;
                    case WORK:
                        this.eventBus.post(new WorkSelectedEvent());
                        break;
                    case OTHER:
                        this.eventBus.post(new OtherSelectedEvent());
                        break;
                }
            });
        }
    }

    @Subscribe
    public void handleCarSelected (CarSelectedEvent event) {
        if (favouriteView == null) {
            return;
        }
        // Selecting the car always clears this highlight, without asking the coordinator.
        favouriteView.setHighlighted(false);
    }

    @Subscribe
    public void handleFavouriteLocationsLoaded (FavouriteLocationsLoadedEvent event) {
        if (stateCoordinator == null || favouriteView == null) {
            return;
        }
        FavouriteLocationQuery.FavouriteLocations favouriteLocations = event.getFavouriteLocations();
        // Only the location for this owner's slot is kept, and the other two entries of the loaded
        // set are ignored. A null entry means nothing is saved and turns on the empty look.
        switch (getFavourite()) {
            case HOME:
                favouriteLocation = favouriteLocations.homeLocation;
                break;
            case WORK:
                favouriteLocation = favouriteLocations.workLocation;
                break;
            case OTHER:
                favouriteLocation = favouriteLocations.otherLocation;
                break;
        }
        favouriteView.setHighlighted(stateCoordinator.getSelectedFavourite() == getFavourite());
        favouriteView.setShowsEmpty(favouriteLocation == null);
    }

    @Subscribe
    public void handleFavouriteRouteUpdateFailed (FavouriteRouteUpdateFailedEvent event) {
        updateSubtitle(event.getFavourite());
    }

    @Subscribe
    public void handleFavouriteRouteUpdated (FavouriteRouteUpdatedEvent event) {
        updateSubtitle(event.getFavourite());
    }

    @Subscribe
    public void handleFavouriteUpdated (FavouriteUpdatedEvent event) {
        // Updates for other slots are ignored. The event's location replaces the stored one, and a
        // null location puts the button back into its empty look.
        if (favouriteView == null || stateCoordinator == null || event.getFavourite() != getFavourite()) {
            return;
        }
        favouriteLocation = event.getFavouriteLocation();
        favouriteView.setHighlighted(stateCoordinator.getSelectedFavourite() == getFavourite());
        favouriteView.setShowsEmpty(favouriteLocation == null);
    }

    @Subscribe
    public void handleHomeSelected (HomeSelectedEvent event) {
        if (favouriteView == null || stateCoordinator == null) {
            return;
        }
        favouriteView.setHighlighted(getFavourite() == stateCoordinator.getSelectedFavourite());
    }

    @Override
    @Subscribe
    public void handleOnPause(OnPauseEvent event) {
        // Nothing required
    }

    @Override
    @Subscribe
    public void handleOnResume(OnResumeEvent event) {
        // Nothing required
    }

    @Subscribe
    public void handleOtherSelected (OtherSelectedEvent event) {
        if (favouriteView == null || stateCoordinator == null) {
            return;
        }
        favouriteView.setHighlighted(getFavourite() == stateCoordinator.getSelectedFavourite());
    }

    @Subscribe
    public void handleSearchResultSelected(SearchResultSelectedEvent event) {
        if (favouriteView == null || stateCoordinator == null) {
            return;
        }
        // A search result clears the highlight only when the coordinator confirms one is selected;
        // otherwise the current highlight stays.
        if (!stateCoordinator.isSearchResultSelected()) {
            return;
        }
        favouriteView.setHighlighted(false);
    }

    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent event) {
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        eventBus = null;
        favouriteView = null;
        stateCoordinator = null;
    }

    @Subscribe
    public void handleWorkSelected (WorkSelectedEvent event) {
        if (favouriteView == null || stateCoordinator == null) {
            return;
        }
        favouriteView.setHighlighted(getFavourite() == stateCoordinator.getSelectedFavourite());
    }
}
