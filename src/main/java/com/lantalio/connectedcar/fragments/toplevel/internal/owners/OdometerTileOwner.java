/*
 * Keeps the dashboard odometer tile in step with the coordinator's vehicle data through the event
 * bus. bind stores the bus, coordinator and tile, registers the owner, makes a tile click post an
 * odometer navigation request, and sets a first EMPTY or LOADED state. After that, loading-state,
 * vehicle-data and view-bind events all lead to refreshTile, which reads the coordinator again. A
 * view-unbind event runs handleUnbind, which unregisters from both buses and drops the tile, so
 * later refreshes leave it alone.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LoadingStateChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewBindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;
import com.lantalio.connectedcar.views.DashboardTileOdometer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Manages the odometer tile including all it's behaviour.
 */

public class OdometerTileOwner implements Owner {

    /**
     * Set by the factory's injection and separate from the bus given to bind. bind registers the
     * owner here as well, and handleUnbind removes it only if it is still registered.
     */
    protected EventBus eventBus;

    private EventBus boundEventBus;
    private ToplevelCoordinator coordinator;
    private DashboardTileOdometer odometerTile;

    public OdometerTileOwner() {}

    /**
     * Picks the tile state in priority order: an update in progress gives LOADING, then a missing
     * vehicle or one without any odometer value gives EMPTY, and anything else gives LOADED. It
     * does nothing until bind has supplied both a tile and a coordinator.
     */
    private void refreshTile() {
        if (odometerTile == null) return;
        if (coordinator == null) return;

        // The tile is marked active on every refresh, whatever state follows.
        odometerTile.setActive(true);
        Vehicle vehicle = coordinator.getVehicle();
        if (coordinator.isUpdating()) {
            odometerTile.setState(DashboardTileOdometer.State.LOADING);
            // The old reading is cleared so it does not stay on screen while loading.
            odometerTile.setOdometer(null);
        }
        else if (coordinator.isVehicleDataUpdateFailed() && vehicle == null
                || vehicle == null || vehicle.odometer == null && vehicle.seedOdometer == null) {
            // Because && binds before ||, the condition is only true when there is no vehicle, or
            // when odometer and seedOdometer are both null. For example, a vehicle with only
            // seedOdometer set reaches LOADED.
            odometerTile.setState(DashboardTileOdometer.State.EMPTY);
            odometerTile.setOdometer(null);
        }
        else {
            odometerTile.setState(DashboardTileOdometer.State.LOADED);
            odometerTile.updateFromVehicle(coordinator.getVehicle(), coordinator.getLastTrip(), coordinator.getDeviceLocationTime());
        }
    }

    /**
     * Registers on both buses before checking the tile. A null tile therefore still leaves the
     * owner subscribed, and refreshTile then returns early.
     */
    public void bind(EventBus eventBus, ToplevelCoordinator coordinator, DashboardTileOdometer odometerTile) {

        this.boundEventBus = eventBus;
        this.odometerTile = odometerTile;
        this.coordinator = coordinator;

        if (boundEventBus != null) boundEventBus.register(this);
        if (this.eventBus != null) this.eventBus.register(this);
        if (odometerTile == null) return;

        odometerTile.setOnClickListener(v -> {
            // Here eventBus is bind's parameter, not the field, so clicks post to the bus passed
            // to bind.
            if (eventBus == null) return;
            eventBus.post(new NavigationHandler.NavigationRequestedEvent(NavigationHandler.NavigationRequestedEvent.NavigationTarget.ODOMETER));
        });

        Vehicle vehicle = null;
        boolean showEmpty = true;
        // With no coordinator the tile starts EMPTY. Unlike refreshTile, this first pass ignores
        // isUpdating, so it never shows LOADING.
        if (coordinator != null) {
            vehicle = coordinator.getVehicle();
            showEmpty = vehicle == null || vehicle.odometer == null && vehicle.seedOdometer == null;
        }

        if (showEmpty) {
            odometerTile.setOdometer(null);
            odometerTile.setState(DashboardTileOdometer.State.EMPTY);
        }
        else {
            odometerTile.setOdometer(vehicle);
            odometerTile.setState(DashboardTileOdometer.State.LOADED);
        }
    }

    @Subscribe
    public void handleLoadingStateChangedEvent(LoadingStateChangedEvent event) {
        refreshTile();
    }

    @Override @Subscribe public void handleOnPause(OnPauseEvent event) {}

    @Override @Subscribe public void handleOnResume(OnResumeEvent event) {}

    /**
     * Also reached with a null event from handleViewUnbind. The coordinator and the injected bus
     * reference are kept, so bind can be called again with new views.
     */
    @Override @Subscribe public void handleUnbind(UnbindEvent event) {

        if (boundEventBus != null) {
            boundEventBus.unregister(this);
        }

        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }

        if (odometerTile != null) {
            odometerTile.setOnClickListener(null);
        }

        // With the tile gone, refreshTile returns at once for any event that still arrives.
        boundEventBus = null;
        odometerTile = null;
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
        handleUnbind(null);
    }
}
