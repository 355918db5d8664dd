package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.core.PartialResultCallback;
import com.lantalio.connectedcar.core.core.PartialResultPromise;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.VehicleQuery;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FuelLevelDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.OnRefreshRequestedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataLoadedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleFaultsDataUpdateFailedEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VehicleDataHandler implements Handler {

    protected VehicleRepository fuelLevelQuery;
    protected VehicleQuery faultsQuery;

    EventBus eventBus;
    PartialResultPromise<Vehicle, ApiErrorType> vehicleRequest;
    private ToplevelCoordinator coordinator;

    private void requestVehicleData(final boolean force) {
        if (eventBus == null) return;
        if (coordinator == null) return;

        if (!force && coordinator.getVehicleDataTimestamp().c(org.a.a.b_2.a().d( 10 ))) {
            return;
        }

        eventBus.d(new VehicleDataUpdatingEvent());

        vehicleRequest = fuelLevelQuery.observeCurrentVehicle(new PartialResultCallback<Vehicle, ApiErrorType>() {

            @Override public void handleFailure(ApiErrorType error, Vehicle vehicle, PartialResultPromise promise) {
                vehicleRequest = null;

                if (eventBus == null) return;

                eventBus.d(new VehicleFaultsDataUpdateFailedEvent(ApiErrorType.UNKNOWN));
                eventBus.d(new VehicleDataUpdateFailedEvent(error, vehicle));
                eventBus.d(new FuelLevelDataUpdateFailedEvent());
            }

            @Override public void handleFailure(ApiErrorType error, PartialResultPromise promise) {
                vehicleRequest = null;

                if (eventBus == null) return;

                eventBus.d(new VehicleFaultsDataUpdateFailedEvent(ApiErrorType.UNKNOWN));
                eventBus.d(new VehicleDataUpdateFailedEvent(error));
                eventBus.d(new FuelLevelDataUpdateFailedEvent());
            }

            @Override public void handleSuccess(Vehicle vehicle, PartialResultPromise promise) {
                vehicleRequest = null;

                if (eventBus == null) return;

                eventBus.d(new VehicleDataLoadedEvent(vehicle));
                eventBus.d(new VehicleDataUpdatedEvent());
                eventBus.d(new FaultDataHandler.RequestFaultsDataUpdateEvent(force));
                eventBus.d(new FuelLevelDataHandler.RequestFuelLevelDataUpdateEvent(force));
                eventBus.d(new ConnectedStatusDataHandler.RequestConnectedStatusUpdateEvent());
            }

        });
    }

    public void bind(EventBus eventBus, ToplevelCoordinator coordinator) {
        this.eventBus = eventBus;
        this.coordinator = coordinator;

        if (eventBus != null) {
            eventBus.a(this);
        }

        requestVehicleData(false);
    }

    @Override @Subscribe
    public void handleOnPause(OnPauseEvent event) {
        if (vehicleRequest != null) {
            vehicleRequest.pause();
        }
    }

    @Subscribe
    public void handleOnRefreshRequested(OnRefreshRequestedEvent event) {
        if (coordinator == null) return;

        if (coordinator.isUpdating()) return;

        requestVehicleData(true);
    }

    @Override @Subscribe
    public void handleOnResume(OnResumeEvent event) {
        if (vehicleRequest != null) {
            vehicleRequest.resume();
        }
    }

    @Override @Subscribe
    public void handleUnbind(UnbindEvent event) {
        if (eventBus != null) {
            eventBus.c(this);
        }

        if (vehicleRequest != null) {
            vehicleRequest.cancel();
        }

        eventBus = null;
        coordinator = null;
        vehicleRequest = null;
    }

}
