package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import com.lantalio.connectedcar.core.core.ResultCallback;
import com.lantalio.connectedcar.core.core.ResultPromise;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.maps.SearchResult;
import com.lantalio.connectedcar.data.models.FavouriteLocation;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.data.types.LocationType;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteLocationsLoadedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteUpdatedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.HomeSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.OtherSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSavedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.UnknownErrorOccurredEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.WorkSelectedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Utility handler that handles {@link FavouriteLocation} loading and saving requests
 */
public class SavedFavouriteLocationsHandler implements Handler {

    /**
     * Greenrobot event issuing component that injects externally to this handler
     */
    EventBus eventBus;

    /**
     * State coordinator implementation that injects externally to this controller
     */
    private StateCoordinator stateCoordinator;

    /**
     * Pending requests
     */
    final List<ResultPromise> pendingRequests = new ArrayList<>();

    /**
     * Dependency that performs requests for loading and saving user's favourite places
     */
    protected FavouriteLocationQuery favouriteLocationQuery;

    /**
     * Pending request for loading the favourite locations
     */
    private TypedResultPromise<FavouriteLocationQuery.FavouriteLocations, ApiErrorType> locationsRequest;

    /**
     * Method called to save the selected favourite / type parameter from the search result type parameter
     *
     * @param forFavourite favourite place type to save for (home / work / other)
     * @param searchResult the selected favourite / type parameter from the search result
     */
    private void saveFavourite(final StateCoordinator.Favourite forFavourite, SearchResult searchResult) {

        if (this.eventBus == null) {
            return;
        }
        if (searchResult == null) {
            return;
        }
        if (forFavourite == StateCoordinator.Favourite.NONE) {
            return;
        }

        FavouriteLocation location = new FavouriteLocation();
        location.longitude = searchResult.longitude;
        location.latitude = searchResult.latitude;
        location.placeName = searchResult.placeName;
        switch (forFavourite) {
            case HOME:
                location.type = LocationType.HOME.code;
                break;
            case WORK:
                location.type = LocationType.WORK.code;
                break;
            case OTHER:
                location.type = LocationType.OTHER.code;
                break;
        }

        this.pendingRequests.add(
                this.favouriteLocationQuery.saveLocation(
                        location,
                        new ResultCallback<ApiErrorType>() {
                            @Override
                            public void handleFailure(ApiErrorType apiErrorType, ResultPromise promise) {

                                // We need to remove any pending requests for the specified promise
                                SavedFavouriteLocationsHandler.this.pendingRequests.remove(promise);

                                SavedFavouriteLocationsHandler.this.eventBus.post(new UnknownErrorOccurredEvent());
                            }

                            @Override
                            public void handleSuccess(ResultPromise promise) {

                                // We need to remove any pending requests for the specified promise
                                SavedFavouriteLocationsHandler.this.pendingRequests.remove(promise);
                            }
                        }
                )
        );

        this.eventBus.post(new FavouriteUpdatedEvent(forFavourite, location));
        this.eventBus.post(new SearchResultSavedEvent());
        switch (forFavourite) {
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
    }

    /**
     * Delayed initialisation method that handles injection of content parameters and starts loading the favourite locations
     *
     * @param eventBus object
     * @param stateCoordinator object
     */
    public void attach(EventBus eventBus, StateCoordinator stateCoordinator) {
        this.eventBus = eventBus;
        this.stateCoordinator = stateCoordinator;

        if (this.eventBus != null) {
            this.eventBus.register(this);
        }

        TypedResultCallback<FavouriteLocationQuery.FavouriteLocations, ApiErrorType> callback = new TypedResultCallback<FavouriteLocationQuery.FavouriteLocations, ApiErrorType>() {
            @Override
            public void handleFailure(ApiErrorType apiErrorType, TypedResultPromise promise) {
                // Load failures are not reported to the user
            }

            @Override
            public void handleSuccess(FavouriteLocationQuery.FavouriteLocations favouriteLocations, TypedResultPromise promise) {
                if (eventBus == null) {
                    return;
                }
                eventBus.post(new FavouriteLocationsLoadedEvent(favouriteLocations));
            }
        };

        this.locationsRequest = this.favouriteLocationQuery.loadLocations(callback);
    }

    /**
     * Method required for identifying <strong>{@link OnPauseEvent}</strong> handlers
     *
     * @param e the event arguments
     */
    @Override
    @Subscribe
    public void handleOnPause(OnPauseEvent e) {

        if(this.locationsRequest != null){
            this.locationsRequest.suppress();
        }

        for(ResultPromise promise : this.pendingRequests){
            promise.suppress();
        }
    }

    /**
     * Method required for identifying <strong>{@link OnResumeEvent}</strong> handlers
     *
     * @param e the event arguments
     */
    @Override
    @Subscribe
    public void handleOnResume(OnResumeEvent e) {
        if(this.locationsRequest != null){
            this.locationsRequest.deliver();
        }

        for(ResultPromise promise : new ArrayList<>(this.pendingRequests)){
            promise.deliver();
        }
    }

    /**
     * Initiates persistance of a selected search result for the favourite pending within the {@link #stateCoordinator} instance
     *
     * @param e the event arguments
     */
    @Subscribe
    public void handleSearchResultSelected(SearchResultSelectedEvent e) {
        if (this.stateCoordinator == null) {
            return;
        }

        this.saveFavourite(
                this.stateCoordinator.getPendingFavourite(),
                e.getSearchResult()
        );
    }

    /**
     * Listener attached to external components seeking to initiate a save operation to persistent storage
     *
     * @param e the event arguments
     */
    @Subscribe
    public void handleSetOrReplaceFavourite(SetOrReplaceFavouriteEvent e) {

        this.saveFavourite(e.getFavourite(), e.getSearchedLocation());
    }

    /**
     * Must be called when the states of this handler should be safely destroyed
     *
     * @param e the event arguments
     */
    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent e) {
        if (this.locationsRequest != null) {
            this.locationsRequest.cancel();
        }

        if (this.eventBus != null) {
            this.eventBus.unregister(this);
        }

        for (ResultPromise promise : this.pendingRequests) {
            promise.cancel();
        }

        this.pendingRequests.clear();
        this.locationsRequest = null;
        this.eventBus = null;
        this.stateCoordinator = null;
    }

    /**
     * * *
     * Event classes      *
     * * *
     */

    /**
     * Simple event message for triggering a save and update to the specified {@link FavouriteLocation} instance
     */
    public static class SetOrReplaceFavouriteEvent {

        /**
         * @see #getFavourite()
         */
        private final StateCoordinator.Favourite favourite;

        /**
         * @see #getSearchedLocation()
         */
        private final SearchResult searchedLocation;

        /**
         * Primary constructor injecting required parameters
         *
         * @param favourite         the injected favourite instance
         * @param result            the searched location to save
         */
        public SetOrReplaceFavouriteEvent(StateCoordinator.Favourite favourite, SearchResult result) {
            this.favourite = favourite;
            this.searchedLocation = result;
        }

        /**
         * Returns the injected favourite instance
         *
         * @return a {@link StateCoordinator.Favourite} instance
         */
        public StateCoordinator.Favourite getFavourite() {
            return this.favourite;
        }

        /**
         * Returns the search result instance selected from the UI
         *
         * @return a {@link SearchResult} instance
         */
        public SearchResult getSearchedLocation() {
            return this.searchedLocation;
        }
    }
}
