/*
 * Keeps the page's location label, favourite toggle and directions button in step with the current
 * selection held by the shared StateCoordinator. bind stores the views and state, registers this
 * object on the EventBus, wires the two buttons to post SetFavouriteButtonTappedEvent and
 * GetDirectionsTappedEvent, and renders once. After that, each selection or favourites event calls
 * updateViews again, which reads the coordinator rather than the event. handleUnbind unregisters
 * and clears the held references, so later calls to updateViews return at the first null check.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import android.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.maps.SearchResult;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.FavouriteLocation;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.CarSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteLocationsLoadedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteUpdatedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.GetDirectionsTappedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.HomeSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.OtherSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SetFavouriteButtonTappedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.WorkSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FavouriteButtonsOwner implements Owner {
    private StateCoordinator coordinator;
    private EventBus bus;
    private Fragment fragment;
    private TextView label;
    private ImageButton favouriteButton;
    private Button directionsButton;
    /**
     * Used only when the car is selected, to supply the suburb shown in the label.
     */
    private Device device;

    /**
     * Must run before any events arrive. Any argument may be null: the matching registration or
     * listener is skipped, and updateViews leaves the views untouched until all its inputs are
     * present.
     */
    public void bind(EventBus bus, TextView label, ImageButton favouriteButton, Button directionsButton, StateCoordinator coordinator, Fragment fragment, Device device) {
        this.bus = bus;
        this.label = label;
        this.favouriteButton = favouriteButton;
        this.directionsButton = directionsButton;
        this.coordinator = coordinator;
        this.fragment = fragment;
        this.device = device;

        // Listen to changes
        if (bus != null) bus.register(this);

        // Pass set favourite button taps to the rest of the page
        if (favouriteButton != null) {
            favouriteButton.setOnClickListener(view -> {
                // Reads the field, not the bind argument, so taps after handleUnbind has cleared
                // the bus post nothing.
                if (this.bus == null) return;
                this.bus.post(new SetFavouriteButtonTappedEvent());
            });
        }

        // Pass get directions presses to the rest of the page
        if (directionsButton != null) {
            directionsButton.setOnClickListener(view -> {
                if (this.bus == null) return;
                this.bus.post(new GetDirectionsTappedEvent());
            });
        }

        // Force refresh
        updateViews();
    }

    /**
     * Picks one of three display states, in this order: car selected, search result selected, then
     * the selected favourite. A car selection wins even when the coordinator also reports a search
     * result as selected.
     */
    private void updateViews() {
        // Check availability
        if (coordinator == null) return;
        // Each branch below touches every one of these, so if any one is missing the method
        // returns with the views unchanged.
        if (device == null) return;
        if (this.label == null) return;
        if (this.favouriteButton == null) return;
        if (this.directionsButton == null) return;
        if (fragment == null) return;

        // Check if car is selected
        if (coordinator.isCarSelected()) {
            // A device with no address gives an empty label instead of dereferencing null.
            String label = device.address == null ? "" : device.address.suburb;
            this.label.setText(label);
            // The toggle is INVISIBLE and keeps its layout slot, while directions is GONE and
            // frees its space, since neither action applies to the car itself.
            this.favouriteButton.setVisibility(View.INVISIBLE);
            this.favouriteButton.setEnabled(false);
            this.directionsButton.setVisibility(View.GONE);
            this.directionsButton.setEnabled(false);
            return;
        }

        // Check if search result is selected
        if (coordinator.isSearchResultSelected()) {
            SearchResult searchResult = coordinator.getSearchResult();
            // A selected search that has no result object yet shows a blank label, and both
            // buttons are hidden but still take up their space.
            if (searchResult == null) {
                this.label.setText(null);
                this.favouriteButton.setVisibility(View.INVISIBLE);
                this.favouriteButton.setEnabled(false);
                this.directionsButton.setVisibility(View.INVISIBLE);
                this.directionsButton.setEnabled(false);
                return;
            }

            // Get address
            String address = searchResult.address;

            this.label.setText(address);
            // Search results show the unset_fav drawable and saved favourites show set_fav. The
            // drawable is resolved through the fragment's activity, which is why fragment had to
            // be non-null above.
            this.favouriteButton.setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.unset_fav));
            this.favouriteButton.setVisibility(View.VISIBLE);
            this.favouriteButton.setEnabled(true);
            this.directionsButton.setVisibility(View.VISIBLE);
            this.directionsButton.setEnabled(true);
            return;
        }

        // Check if favourite is selected
        FavouriteLocationQuery.FavouriteLocations favouriteLocations = coordinator.getFavouriteLocations();
        StateCoordinator.Favourite selectedFavourite = coordinator.getSelectedFavourite();
        FavouriteLocation favourite = null;
        // Maps the selected slot to its stored location. A null favouriteLocations gives null for
        // any slot, and that case is handled as a missing favourite below.
        switch (selectedFavourite) {
            case HOME:
                favourite = favouriteLocations == null ? null : favouriteLocations.homeLocation;
                break;
            case WORK:
                favourite = favouriteLocations == null ? null : favouriteLocations.workLocation;
                break;
            case OTHER:
                favourite = favouriteLocations == null ? null : favouriteLocations.otherLocation;
                break;
            // Any other selection clears the label and hides the toggle.
            default:
                this.label.setText(null);
                this.favouriteButton.setVisibility(View.INVISIBLE);
                this.favouriteButton.setEnabled(false);
                return;
        }

        // Ensure that favourite is available
        if (favourite == null) {
            // Reached when a slot is selected but nothing is saved in it. For example, WORK is
            // selected while workLocation is null: both buttons are hidden and the label is
            // cleared.
            this.label.setText(null);
            this.favouriteButton.setVisibility(View.INVISIBLE);
            this.favouriteButton.setEnabled(false);
            this.directionsButton.setVisibility(View.INVISIBLE);
            this.directionsButton.setEnabled(false);
            return;
        }

        // Get address
        String address = favourite.placeName;

        // Favourites show the stored placeName, where search results show their address.
        this.label.setText(address);
        this.favouriteButton.setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.set_fav));
        this.favouriteButton.setVisibility(View.VISIBLE);
        this.favouriteButton.setEnabled(true);
        this.directionsButton.setVisibility(View.VISIBLE);
        this.directionsButton.setEnabled(true);
    }

    /**
     * Each handler ignores its event's payload and re-renders from the coordinator, so the
     * coordinator must already hold the new state when the event is posted.
     */
    @Subscribe
    public void handleCarSelected(CarSelectedEvent event) {
        updateViews();
    }

    @Subscribe
    public void handleFavouriteLocationsLoaded(FavouriteLocationsLoadedEvent event) {
        updateViews();
    }

    @Subscribe
    public void handleFavouriteUpdated(FavouriteUpdatedEvent event) {
        updateViews();
    }

    @Subscribe
    public void handleHomeSelected(HomeSelectedEvent event) {
        updateViews();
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

    @Subscribe
    public void handleOtherSelected(OtherSelectedEvent event) {
        updateViews();
    }

    @Subscribe
    public void handleSearchResultSelected(SearchResultSelectedEvent event) {
        updateViews();
    }

    /**
     * Unregisters first so no later event reaches updateViews, then drops the references. The
     * click listeners stay attached but post nothing once bus is null.
     */
    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent event) {
        // Release listener
        if (bus != null) bus.unregister(this);

        // Release references
        bus = null;
        this.label = null;
        this.favouriteButton = null;
        this.coordinator = null;
        this.fragment = null;
        this.device = null;
    }

    @Subscribe
    public void handleWorkSelected(WorkSelectedEvent event) {
        updateViews();
    }
}
