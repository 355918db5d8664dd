/*
 * Shows the most recent trip on the dashboard's last-trip tile and turns a tap into navigation to
 * that trip or to the trip list. bind stores the bus, top-level coordinator and tile, subscribes
 * and attaches the click listener. Loading-state and view-bind events run refreshTile, which reads
 * the latest trip from the injected trip repository and caches it in lastTrip for onClick.
 * Unbinding reverses the subscription and the listener and drops the bus and the tile.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import android.view.View;

import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LoadingStateChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewBindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;
import com.lantalio.connectedcar.views.DashboardTileLastTrip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LastTripOwner implements View.OnClickListener, Owner {
    /**
     * Injected instead of passed to bind; refreshTile reads the newest trip from it.
     */
    protected TripRepository tripCollection;
    /**
     * Injected bus used only for navigation to the trip list. Navigation to a single trip goes
     * through the bound bus instead.
     */
    protected EventBus navigationBus;
    private EventBus eventBus;
    private ToplevelCoordinator dashboardCoordinator;
    private DashboardTileLastTrip lastTripTile;
    /**
     * Trip cached by the most recent refreshTile; it decides where a tap navigates.
     */
    private Trip lastTrip;


    public LastTripOwner() {
    }

    public void bind(
            EventBus eventBus,
            ToplevelCoordinator dashboardCoordinator,
            DashboardTileLastTrip lastTripTile
    ) {
        this.eventBus = eventBus;
        this.dashboardCoordinator = dashboardCoordinator;
        this.lastTripTile = lastTripTile;

        if(eventBus != null) {
            eventBus.register(this);
        }

        if(this.lastTripTile != null) {
            lastTripTile.setOnClickListener(this);
        }
    }

    @Subscribe
    public void handleLoadingStateChangedEvent(LoadingStateChangedEvent event) {
        refreshTile();
    }

    @Override
    public  void handleOnPause(OnPauseEvent event){

    }
    @Override
    @Subscribe
    public void handleOnResume(OnResumeEvent event){
    }
    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent event) {
        if(this.eventBus != null) {
            this.eventBus.unregister(this);
        }

        if(this.lastTripTile != null) {
            lastTripTile.setOnClickListener(null);
        }

        this.eventBus = null;
        this.lastTripTile = null;
    }

    @Subscribe
    public void handleViewBind(ViewBindEvent event) {
        refreshTile();
    }

    @Subscribe
    public void handleViewUnbind(ViewUnbindEvent event) {
        // handleUnbind ignores its argument, so null is passed.
        handleUnbind(null);
    }

    @Override
    public void onClick(View v) {
        // The last trip tile transitions to trips if no trip exists; otherwise, it transitions to the trip.
        if(lastTrip == null) {
            navigationBus.post(
                    new NavigationHandler.NavigationRequestedEvent(
                            NavigationHandler.NavigationRequestedEvent.NavigationTarget.MAIN_TRIPS));
        }
        else {
            // The navigation request carries the cached trip's id.
            eventBus.post(
                    new NavigationHandler.NavigationRequestedEvent(
                            NavigationHandler.NavigationRequestedEvent.NavigationTarget.TRIP,
                            lastTrip.tripId));
        }
    }

    /**
     * lastTrip is reset before any check. If the tile or coordinator is missing, or an update is
     * running, a tap falls back to the trip list instead of opening a stale trip.
     */
    private void refreshTile() {
        lastTrip = null;

        if(lastTripTile != null) {
            if(dashboardCoordinator == null) {
                return;
            }

            lastTripTile.setActive(true);
            if(dashboardCoordinator.isUpdating()) {
                lastTripTile.setLastTrip(null);
                lastTripTile.setState(DashboardTileLastTrip.State.LOADING);
            } else {
                // The repository is read only when no update is running. A null result means no
                // trip exists and leaves the tile EMPTY.
                lastTrip = tripCollection.getLatestTrip();
                if(lastTrip == null) {
                    lastTripTile.setLastTrip(null);
                    lastTripTile.setState(DashboardTileLastTrip.State.EMPTY);
                } else {
                    lastTripTile.setLastTrip(lastTrip);
                    lastTripTile.setState(DashboardTileLastTrip.State.LOADED);
                }
            }
        }
    }
}
