/*
 * Keeps the fuel level dashboard tile in step with the top-level coordinator and sends taps to the
 * fuel level screen. bind stores the bus, coordinator and tile, subscribes and attaches the click
 * listener, but draws nothing. The first paint comes from a view-bind, loading-state, fuel-level
 * or vehicle-data event, each of which runs refreshTile. Unbinding drops the bus and the tile but
 * keeps the coordinator.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import android.view.View;

import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FuelLevelDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LoadingStateChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewBindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;
import com.lantalio.connectedcar.views.DashboardTileFuelLevel;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FuelLevelOwner implements View.OnClickListener, Owner {
    private EventBus eventBus;
    private DashboardTileFuelLevel fuelLevelTile;
    private ToplevelCoordinator dashboardCoordinator;

    public FuelLevelOwner() {
    }


    public void bind(
            EventBus eventBus,
            ToplevelCoordinator dashboardCoordinator,
            DashboardTileFuelLevel fuelLevelTile
    ) {
        this.eventBus = eventBus;
        this.fuelLevelTile = fuelLevelTile;
        this.dashboardCoordinator = dashboardCoordinator;

        if(eventBus != null) {
            eventBus.register(this);
        }

        if(this.fuelLevelTile != null) {
            fuelLevelTile.setOnClickListener(this);
        }
    }

    @Subscribe
    public void handleFuelLevelChangedEvent(FuelLevelDataUpdatedEvent event){
        refreshTile();
    }

    @Subscribe
    public void handleLoadingStateChangedEvent(LoadingStateChangedEvent event) {
        refreshTile();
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
        if(this.eventBus != null) {
            this.eventBus.unregister(this);
        }

        if(fuelLevelTile != null) {
            fuelLevelTile.setOnClickListener(null);
        }

        this.eventBus = null;
        this.fuelLevelTile = null;
    }

    @Subscribe
    public void handleVehicleDataUpdated(VehicleDataUpdatedEvent event) {
        refreshTile();
    }

    @Subscribe
    public void handleViewBind(ViewBindEvent event) {
        refreshTile();
    }

    @Subscribe
    public void handleViewUnbind(ViewUnbindEvent event) {
        // null is passed because handleUnbind does not read its argument.
        handleUnbind(null);
    }

    @Override
    public void onClick(View v) {
        if(eventBus != null) {
            eventBus.post(
                    new NavigationHandler.NavigationRequestedEvent(
                            NavigationHandler.NavigationRequestedEvent.NavigationTarget.FUEL_LEVEL));
        }
    }

    /**
     * With a tile and coordinator present, an update in progress shows LOADING. Otherwise the tile
     * is LOADED and the fuel value, a boxed Float that may be null, goes to the tile together with
     * a timestamp.
     */
    private void refreshTile() {
        if(fuelLevelTile != null) {
            if(dashboardCoordinator == null) {
                return;
            }

            fuelLevelTile.setActive(true);
            if(dashboardCoordinator.isUpdating()) {
                fuelLevelTile.setState(DashboardTileFuelLevel.State.LOADING);
            } else {
                fuelLevelTile.setState(DashboardTileFuelLevel.State.LOADED);
                Float fuelLevel = dashboardCoordinator.getFuelLevel();
                // The device location time is used as the time of the fuel reading. It is read as
                // a UTC instant and moved into the default zone, so the tile shows local time.
                DateTime limit = new DateTime(
                        dashboardCoordinator.getDeviceLocationTime(),
                        DateTimeZone.UTC).withZone(DateTimeZone.getDefault());
                fuelLevelTile.updateFuelLevel(fuelLevel, limit);
            }
        }
    }
}
