/*
 * Tracks whether the top-level screen is loading by asking the coordinator's isUpdating after
 * every data lifecycle event, and posts LoadingStateChangedEvent only when that answer changes.
 * Every data subscriber funnels into updateLoadingState, which relies on the coordinator rather
 * than counting events itself. bind stores the bus and coordinator and registers this handler;
 * unbind and view unbind detach it and clear both. Pause and resume leave the state unchanged.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FitmentDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FitmentDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FitmentDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FuelLevelDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FuelLevelDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FuelLevelDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LastTripEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LoadingStateChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ScoreSummaryEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataLoadedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleFaultsDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleFaultsDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleFaultsDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewBindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoadingStateHandler implements Handler {

    private EventBus eventBus;
    private ToplevelCoordinator coordinator;
    /**
     * Last state seen; it starts false, so the first event posts only if the coordinator reports
     * updating.
     */
    private boolean loading;

    private void updateLoadingState() {
        // A missing coordinator counts as not loading.
        boolean loading = coordinator != null && coordinator.isUpdating();

        // Posts on change only. Example: false to true posts true, and a second event that still
        // reads true posts nothing.
        if (this.loading == loading) return;

        // Recorded even when the bus is null, so the next comparison uses the newest value.
        this.loading = loading;

        if (eventBus != null) {
            eventBus.post(new LoadingStateChangedEvent(loading));
        }
    }

    /**
     * No evaluation happens on bind; the first state is computed at the next event, such as
     * ViewBindEvent.
     */
    public void bind(EventBus eventBus, ToplevelCoordinator coordinator) {
        this.eventBus = eventBus;
        this.coordinator = coordinator;

        if (eventBus != null) {
            eventBus.register(this);
        }
    }

    @Subscribe
    public void handleDeviceDataUpdateFailed(DeviceDataUpdateFailedEvent event) {
        updateLoadingState();
    }

    @Subscribe
    public void handleDeviceDataUpdated(DeviceDataUpdatedEvent event) {
        updateLoadingState();
    }

    @Subscribe
    public void handleDeviceDataUpdating(DeviceDataUpdatingEvent event) {
        updateLoadingState();
    }

    @Subscribe
    public void handleFitmentDataUpdateFailed(FitmentDataUpdateFailedEvent event) {
        updateLoadingState();
    }

    @Subscribe
    public void handleFitmentDataUpdated(FitmentDataUpdatedEvent event) {
        updateLoadingState();
    }

    @Subscribe
    public void handleFitmentDataUpdating(FitmentDataUpdatingEvent event) {
        updateLoadingState();
    }

    @Subscribe
    public void handleFuelLevelDataUpdateFailed(FuelLevelDataUpdateFailedEvent event) {
        updateLoadingState();
    }

    @Subscribe
    public void handleFuelLevelDataUpdated(FuelLevelDataUpdatedEvent event) {
        updateLoadingState();
    }

    @Subscribe
    public void handleFuelLevelDataUpdating(FuelLevelDataUpdatingEvent event) {
        updateLoadingState();
    }

    /**
     * LastTripEvent is posted both when a trip fetch starts and when it ends; each time, the state
     * is re-read from the coordinator.
     */
    @Subscribe
    public void handleLastTripEvent(LastTripEvent event) {
        updateLoadingState();
    }

    /**
     * Loading depends only on data events, so pause and resume do nothing here.
     */
    @Override @Subscribe
    public void handleOnPause(OnPauseEvent event) {
    }

    @Override @Subscribe
    public void handleOnResume(OnResumeEvent event) {
    }

    @Subscribe
    public void handleScoreSummaryEvent(ScoreSummaryEvent event) {
        updateLoadingState();
    }

    /**
     * The loading field is not reset, so after a new bind the next change is compared with the old
     * value.
     */
    @Override @Subscribe
    public void handleUnbind(UnbindEvent event) {
        if (eventBus != null) {
            eventBus.unregister(this);
        }

        eventBus = null;
        coordinator = null;
    }

    @Subscribe
    public void handleVehicleDataLoaded(VehicleDataLoadedEvent event) {
        updateLoadingState();
    }

    @Subscribe
    public void handleVehicleDataUpdateFailed(VehicleDataUpdateFailedEvent event) {
        updateLoadingState();
    }

    @Subscribe
    public void handleVehicleDataUpdated(VehicleDataUpdatedEvent event) {
        updateLoadingState();
    }

    @Subscribe
    public void handleVehicleDataUpdating(VehicleDataUpdatingEvent event) {
        updateLoadingState();
    }

    @Subscribe
    public void handleVehicleFaultDataUpdating(VehicleFaultsDataUpdatingEvent event) {
        updateLoadingState();
    }

    @Subscribe
    public void handleVehicleFaultsDataUpdateFailed(VehicleFaultsDataUpdateFailedEvent event) {
        updateLoadingState();
    }

    @Subscribe
    public void handleVehicleFaultsDataUpdated(VehicleFaultsDataUpdatedEvent event) {
        updateLoadingState();
    }

    /**
     * Re-reads the state when a view binds, so a view that binds mid-load can be told the screen
     * is loading.
     */
    @Subscribe
    public void handleViewBindEvent(ViewBindEvent event) {
        updateLoadingState();
    }

    /**
     * Uses the same teardown as handleUnbind, which does not read its event, so null is passed.
     */
    @Subscribe
    public void handleViewUnbind(ViewUnbindEvent event) {
        handleUnbind(null);
    }

}
