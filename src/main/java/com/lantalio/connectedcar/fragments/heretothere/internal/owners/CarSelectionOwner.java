/*
 * Keeps the car favourite button in step with the shared selection state and shows when the car's
 * position was last updated. After attach registers this object, each selection event re-reads
 * StateCoordinator.isCarSelected to set the highlight. A click posts CarSelectedEvent, and so does
 * closing the search with no chosen result, which makes the car the fallback selection.
 * handleUnbind unregisters and drops every reference, after which clicks and events do nothing.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import android.content.res.Resources;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Location;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.CarSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.HomeSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.OtherSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchDismissedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.WorkSelectedEvent;
import com.lantalio.connectedcar.helpers.ui.DateFormatHelper;
import com.lantalio.connectedcar.views.HereToThereFavourite;

import java.util.Date;

import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarSelectionOwner implements Owner {

    private EventBus eventBus;
    private HereToThereFavourite favouriteView;
    private StateCoordinator stateCoordinator;

    /**
     * Every argument but device may be null. device is read whenever favouriteView is non-null, so
     * it must be present then. Calling attach twice without an unbind registers this subscriber
     * twice, which greenrobot EventBus refuses.
     */
    public void attach (
            EventBus eventBus,
            Device device,
            HereToThereFavourite favouriteView,
            StateCoordinator stateCoordinator) {

        this.eventBus = eventBus;
        this.favouriteView = favouriteView;
        this.stateCoordinator = stateCoordinator;

        if (eventBus != null) {
            eventBus.register(this);
        }

        if (favouriteView != null) {
            favouriteView.setShowsEmpty(false);
            if (stateCoordinator != null) {
                favouriteView.setHighlighted(stateCoordinator.isCarSelected());
            }
            // The listener checks the field, not the parameter, so a tap after handleUnbind has
            // cleared eventBus posts nothing.
            favouriteView.setOnClickListener(view -> {
                if (this.eventBus == null) {
                    return;
                }
                this.eventBus.post(new CarSelectedEvent());
            });

            Resources resources = favouriteView.getResources();
            // Prefer the time of the last known location, else the device's last update
            Location lastKnownLocation = device.lastKnownLocation;
            Date updated = lastKnownLocation == null
                    ? null
                    : lastKnownLocation.locationTimestamp;

            // The chosen Date is wrapped as a Joda DateTime in UTC before formatting. For example,
            // with no last known location, device.lastUpdatedDate is the instant shown in the
            // ht_button_my_car_updated text.
            favouriteView.setSubtitleText(resources.getString(
                    R.string.ht_button_my_car_updated,
                    DateFormatHelper.formatDate(resources,
                            new org.joda.time.DateTime(updated == null ? device.lastUpdatedDate : updated, DateTimeZone.UTC))));
        }
    }

    @Subscribe
    public void handleCarSelected(CarSelectedEvent event) {
        // The highlight comes from the coordinator, not the event, so the coordinator must already
        // reflect the new selection when this runs. The other selection handlers below work the
        // same way.
        if (favouriteView == null || stateCoordinator == null) {
            return;
        }
        favouriteView.setHighlighted(stateCoordinator.isCarSelected());
    }

    @Subscribe
    public void handleHomeSelected(HomeSelectedEvent event) {
        if (favouriteView == null || stateCoordinator == null) {
            return;
        }
        favouriteView.setHighlighted(stateCoordinator.isCarSelected());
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
    public void handleOtherSelected(OtherSelectedEvent event) {
        if (favouriteView == null || stateCoordinator == null) {
            return;
        }
        favouriteView.setHighlighted(stateCoordinator.isCarSelected());
    }

    @Subscribe
    public void handleSearchDismissed(SearchDismissedEvent event) {
        // If the search is closed with no result stored, the car is selected again, and the posted
        // CarSelectedEvent comes back to handleCarSelected and to the other owners. If a result is
        // stored, the selection is left alone.
        if (stateCoordinator == null || eventBus == null) {
            return;
        }
        if (stateCoordinator.getSearchResult() == null) {
            eventBus.post(new CarSelectedEvent());
        }
    }

    @Subscribe
    public void handleSearchResultSelected(SearchResultSelectedEvent event) {
        if (favouriteView == null || stateCoordinator == null) {
            return;
        }
        favouriteView.setHighlighted(stateCoordinator.isCarSelected());
    }

    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent event) {
        // Once these fields are cleared, every handler and the click listener stop at their null
        // checks, so this owner does nothing even if the view outlives it.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        eventBus = null;
        favouriteView = null;
        stateCoordinator = null;
    }

    @Subscribe
    public void handleWorkSelected(WorkSelectedEvent event) {
        if (favouriteView == null || stateCoordinator == null) {
            return;
        }
        favouriteView.setHighlighted(stateCoordinator.isCarSelected());
    }
}
