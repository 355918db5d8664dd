/*
 * Handles the set-favourite button by choosing between two paths. If the favourite slot currently
 * selected in the state coordinator already holds a saved location, that slot is recorded as
 * pending and the search menu is asked to open. Otherwise a dialog shows which of the home, work
 * and other slots are taken, and clicking one posts a SetOrReplaceFavouriteEvent carrying that
 * slot and the current search result. register supplies the bus, fragment and coordinator;
 * handleUnbind clears them, which the dialog listeners re-check because they can fire after
 * unbind.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import android.app.Fragment;

import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SetFavouriteButtonTappedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SearchMenuOwner;
import com.lantalio.connectedcar.ui.HereToThereSetFavouriteDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SetFavouriteHandler implements Handler {

    private EventBus eventBus;
    private StateCoordinator stateCoordinator;
    private Fragment fragment;

    public void register(EventBus eventBus, Fragment fragment, StateCoordinator stateCoordinator) {
        this.eventBus = eventBus;
        this.fragment = fragment;
        this.stateCoordinator = stateCoordinator;

        if (eventBus != null) {
            eventBus.register(this);
        }
    }

    @Override
    @Subscribe
    public void handleOnPause(OnPauseEvent event) {

    }

    @Override
    @Subscribe
    public void handleOnResume(OnResumeEvent event) {

    }

    @Subscribe
    public void handleSetFavouriteButtonTapped(SetFavouriteButtonTappedEvent event) {
        // Without the fragment there is no activity for the dialog, and without the bus or
        // coordinator neither path can act.
        if (fragment == null || stateCoordinator == null || eventBus == null) {
            return;
        }

        FavouriteLocationQuery.FavouriteLocations favourites = stateCoordinator.getFavouriteLocations();

        // A null favourites object counts as every slot empty.
        boolean isHomeFavourite = favourites != null && favourites.homeLocation != null;
        boolean isWorkFavourite = favourites != null && favourites.workLocation != null;
        boolean isOtherFavourite = favourites != null && favourites.otherLocation != null;

        // With no favourites loaded, the selected-slot check is skipped and the dialog is shown
        // directly.
        if (favourites != null) {
            boolean canGetDirections = false;

            StateCoordinator.Favourite favouriteType = stateCoordinator.getSelectedFavourite();

            switch (favouriteType) {
                case HOME:
                    canGetDirections = isHomeFavourite;
                    break;
                case WORK:
                    canGetDirections = isWorkFavourite;
                    break;
                case OTHER:
                    canGetDirections = isOtherFavourite;
                    break;
            }

            // Example: WORK selected with a saved work location sets WORK as pending and opens
            // search; WORK selected with no saved work location falls through to the dialog.
            if (canGetDirections) {
                stateCoordinator.setPendingFavourite(favouriteType);
                eventBus.post(new SearchMenuOwner.RequestShowSearchEvent());
                return;
            }
        }

        // The three flags let the dialog show which slots would be replaced rather than newly set.
        new HereToThereSetFavouriteDialog(fragment.getActivity())
                .setExistingFavourites(isHomeFavourite, isWorkFavourite, isOtherFavourite)
                .setOnHomeClickListener(view1 -> {
                    // The listener can run after unbind has nulled these fields, so it checks
                    // again before posting.
                    if (eventBus == null || stateCoordinator == null) {
                        return;
                    }

                    // The search result is read when the slot is clicked, not when the dialog
                    // opened, so a change in between is what gets saved.
                    eventBus.post(new SavedFavouriteLocationsHandler.SetOrReplaceFavouriteEvent(StateCoordinator.Favourite.HOME,
                            stateCoordinator.getSearchResult()));
                }).setOnWorkClickListener(view1 -> {
                    if (eventBus == null || stateCoordinator == null) {
                        return;
                    }

                    eventBus.post(new SavedFavouriteLocationsHandler.SetOrReplaceFavouriteEvent(StateCoordinator.Favourite.WORK,
                            stateCoordinator.getSearchResult()));
                }).setOnOtherClickListener(view1 -> {
                    if (eventBus == null || stateCoordinator == null) {
                        return;
                    }

                    eventBus.post(new SavedFavouriteLocationsHandler.SetOrReplaceFavouriteEvent(StateCoordinator.Favourite.OTHER,
                            stateCoordinator.getSearchResult()));
        }).show();
    }

    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent event) {
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        // Clearing the fragment reference releases it after unbind and makes later taps hit the
        // null guard.
        eventBus = null;
        fragment = null;
        stateCoordinator = null;
    }
}
