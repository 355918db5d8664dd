/*
 * Loads current vehicle data through the repository at most once every ten minutes, unless a
 * refresh forces a load, and turns the outcome into events. On success it posts loaded and
 * updated, then asks for fault, fuel level and connected status updates and passes on the force
 * flag. On failure it posts failures for faults, vehicle data and fuel level together. bind starts
 * an unforced load; a refresh forces one unless the coordinator is already updating. One request
 * is tracked: it is replaced on a new load, suppressed on pause, delivered on resume and cancelled
 * on unbind.
 */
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

    /**
     * Supplies vehicle data through observeCurrentBatteryStatus; injected by the factory before
     * bind.
     */
    protected VehicleRepository fuelLevelQuery;
    protected VehicleQuery faultsQuery;

    EventBus eventBus;
    PartialResultPromise<Vehicle, ApiErrorType> vehicleRequest;
    private ToplevelCoordinator coordinator;

    private void requestVehicleData(final boolean force) {
        if (eventBus == null) return;
        if (coordinator == null) return;

        // Freshness check; the timestamp must not be null. Example: data from 12:00 checked at
        // 12:05 gives a cutoff of 11:55, so the load is skipped; checked at 12:15 the cutoff is
        // 12:05, so it proceeds.
        if (!force && coordinator.getVehicleDataTimestamp().isAfter(org.joda.time.DateTime.now().minusMinutes( 10 ))) {
            return;
        }

        // FitmentDataHandler and LoadingStateHandler react to this event before the request
        // starts.
        eventBus.post(new VehicleDataUpdatingEvent());

        // Cancels the earlier request so only the new one can post results.
        if (vehicleRequest != null) {
            vehicleRequest.cancel();
        }

        vehicleRequest = fuelLevelQuery.observeCurrentBatteryStatus(new PartialResultCallback<Vehicle, ApiErrorType>() {

            // Partial failure: the partly loaded vehicle travels with the error in the vehicle
            // failure event.
            @Override public void handleFailure(ApiErrorType error, Vehicle vehicle, PartialResultPromise promise) {
                // Cleared without checking which promise answered.
                vehicleRequest = null;

                if (eventBus == null) return;

                eventBus.post(new VehicleFaultsDataUpdateFailedEvent(ApiErrorType.UNKNOWN));
                eventBus.post(new VehicleDataUpdateFailedEvent(error, vehicle));
                eventBus.post(new FuelLevelDataUpdateFailedEvent());
            }

            @Override public void handleFailure(ApiErrorType error, PartialResultPromise promise) {
                vehicleRequest = null;

                if (eventBus == null) return;

                eventBus.post(new VehicleFaultsDataUpdateFailedEvent(ApiErrorType.UNKNOWN));
                eventBus.post(new VehicleDataUpdateFailedEvent(error));
                eventBus.post(new FuelLevelDataUpdateFailedEvent());
            }

            // Order is loaded, then updated, then the follow-up requests; passing force means a
            // refresh also forces fault and fuel level updates.
            @Override public void handleSuccess(Vehicle vehicle, PartialResultPromise promise) {
                vehicleRequest = null;

                if (eventBus == null) return;

                eventBus.post(new VehicleDataLoadedEvent(vehicle));
                eventBus.post(new VehicleDataUpdatedEvent());
                eventBus.post(new FaultDataHandler.RequestFaultsDataUpdateEvent(force));
                eventBus.post(new FuelLevelDataHandler.RequestFuelLevelDataUpdateEvent(force));
                eventBus.post(new ConnectedStatusDataHandler.RequestConnectedStatusUpdateEvent());
            }

        });
    }

    public void bind(EventBus eventBus, ToplevelCoordinator coordinator) {
        this.eventBus = eventBus;
        this.coordinator = coordinator;

        if (eventBus != null) {
            eventBus.register(this);
        }

        requestVehicleData(false);
    }

    @Override @Subscribe
    public void handleOnPause(OnPauseEvent event) {
        if (vehicleRequest != null) {
            vehicleRequest.suppress();
        }
    }

    @Subscribe
    public void handleOnRefreshRequested(OnRefreshRequestedEvent event) {
        if (coordinator == null) return;

        // A refresh is ignored while any data is updating, so repeated refreshes do not cancel a
        // running load.
        if (coordinator.isUpdating()) return;

        requestVehicleData(true);
    }

    @Override @Subscribe
    public void handleOnResume(OnResumeEvent event) {
        if (vehicleRequest != null) {
            vehicleRequest.deliver();
        }
    }

    /**
     * Unregisters before cancelling, then clears every field, so a late callback finds a null bus
     * and posts nothing.
     */
    @Override @Subscribe
    public void handleUnbind(UnbindEvent event) {
        if (eventBus != null) {
            eventBus.unregister(this);
        }

        if (vehicleRequest != null) {
            vehicleRequest.cancel();
        }

        eventBus = null;
        coordinator = null;
        vehicleRequest = null;
    }

}
