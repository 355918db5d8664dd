/*
 * Opens turn-by-turn map directions from the device's last known location to the destination the
 * state coordinator currently holds, which is either the selected search result or the selected
 * favourite slot. register stores the collaborators and subscribes this object to the bus, the
 * GetDirectionsTappedEvent subscriber reads them, and handleUnbind unsubscribes and nulls them.
 * Because every field is cleared on unbind, a tap delivered afterwards stops at the first guard
 * instead of launching anything.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;

import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.maps.SearchResult;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.FavouriteLocation;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.GetDirectionsTappedEvent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DirectionsHandler implements Handler {

    private EventBus eventBus;
    private StateCoordinator stateCoordinator;
    private Device device;
    private Fragment fragment;

    public void register(EventBus eventBus, StateCoordinator stateCoordinator, Fragment fragment, Device device) {
        this.eventBus = eventBus;
        this.stateCoordinator = stateCoordinator;
        this.fragment = fragment;
        this.device = device;

        if (eventBus != null) {
            eventBus.register(this);
        }
    }

    @Subscribe
    public void handleGetDirectionsTapped(GetDirectionsTappedEvent event) {
        // Any missing collaborator, or a device with no known position to start from, means no
        // directions can be built, so the tap is ignored.
        if (stateCoordinator == null || device == null || device.lastKnownLocation == null || fragment == null) {
            return;
        }

        // When the car itself is the selection there is no separate destination, so nothing is
        // launched.
        if (stateCoordinator.isCarSelected()) {
            return;
        }

        double latitude;
        double longitude;

        // A selected search result takes precedence over favourites; favourites are consulted only
        // when no search result is selected.
        if (stateCoordinator.isSearchResultSelected()) {
            SearchResult searchResult = stateCoordinator.getSearchResult();
            if (searchResult == null) {
                return;
            }

            latitude = searchResult.latitude;
            longitude = searchResult.longitude;
        } else {
            FavouriteLocationQuery.FavouriteLocations favouriteLocations = stateCoordinator.getFavouriteLocations();
            if (favouriteLocations == null) {
                return;
            }

            FavouriteLocation favourite;

            // Each of the three slots maps to its field on FavouriteLocations; any other selection
            // value returns without launching.
            switch (stateCoordinator.getSelectedFavourite()) {
                case HOME:
                    favourite = favouriteLocations.homeLocation;
                    break;
                case WORK:
                    favourite = favouriteLocations.workLocation;
                    break;
                case OTHER:
                    favourite = favouriteLocations.otherLocation;
                    break;
                default:
                    return;
            }

            latitude = favourite.latitude;
            longitude = favourite.longitude;
        }

        // Locale.ENGLISH keeps a dot as the decimal separator, so 51.5 is written as 51.500000
        // rather than 51,500000 under a locale that uses commas, which would break the saddr and
        // daddr pairs.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format(Locale.ENGLISH, "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f",
                device.lastKnownLocation.latitude, device.lastKnownLocation.longitude, latitude, longitude)));

        fragment.getActivity().startActivity(intent);
    }

    @Override
    @Subscribe
    public void handleOnPause(OnPauseEvent event) {

    }

    @Override
    @Subscribe
    public void handleOnResume(OnResumeEvent event) {

    }

    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent event) {
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        // Nulling the references lets the fragment and device be released after unbind and makes
        // later calls hit the null guard.
        eventBus = null;
        stateCoordinator = null;
        fragment = null;
        device = null;
    }
}
