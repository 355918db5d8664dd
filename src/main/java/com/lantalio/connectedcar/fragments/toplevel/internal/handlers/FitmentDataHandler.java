/*
 * Requests a fitment guide for the coordinator's current vehicle and device, and reports progress
 * on the event bus as updating, updated or failed events. bind stores the bus and coordinator,
 * registers this handler and makes a first attempt; vehicle and device events then retrigger the
 * attempt. No request is sent while vehicle or device data is still updating. Only the latest
 * request is tracked, and starting a new one cancels the old one. Pause and resume suppress or
 * deliver the pending result, and unbind cancels it and detaches from the bus.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.FitmentGuide;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.FitmentGuideRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceInstallationStateChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FitmentDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FitmentDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FitmentDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatingEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FitmentDataHandler implements Handler {

    /**
     * Repository that serves fitment guides, set once in the constructor and used for every
     * request.
     */
    private final FitmentGuideRepository fitmentQuery;

    EventBus eventBus;
    /**
     * Latest in-flight request, or null when none is pending; callbacks compare against it so a
     * late callback from a cancelled request cannot clear a newer one.
     */
    TypedResultPromise<FitmentGuide, ApiErrorType> fitmentRequest;
    private ToplevelCoordinator coordinator;

    public FitmentDataHandler( FitmentGuideRepository query ) {
        fitmentQuery = query;
    }

    /**
     * Needs both the bus and the coordinator, so it does nothing before bind or after unbind.
     */
    private void requestFitmentUpdate() {
        if (coordinator == null) return;
        if (eventBus == null) return;

        // The updating event is posted only when the coordinator does not already report fitment
        // data as updating, so repeated triggers during one wait do not repeat it.
        if (!coordinator.isFitmentDataUpdating()) {
            eventBus.post(new FitmentDataUpdatingEvent());
        }

        // Waits for vehicle and device data to settle; the vehicle updated or failed and device
        // updated events call this again. Example: a VehicleDataUpdatingEvent posts the fitment
        // updating event and then returns here.
        if (coordinator.isVehicleDataUpdating() || coordinator.isDeviceDataUpdating()) {
            return;
        }

        Vehicle vehicle = coordinator.getVehicle();
        // Without a vehicle or a device no request is made, and a failure with UNKNOWN is reported
        // instead.
        if (vehicle == null) {
            eventBus.post(new FitmentDataUpdateFailedEvent( ApiErrorType.UNKNOWN ));
            return;
        }

        Device device = coordinator.getDevice();
        if (device == null) {
            eventBus.post(new FitmentDataUpdateFailedEvent( ApiErrorType.UNKNOWN ));
            return;
        }

        // The model year is passed as a string, or as null when the vehicle has none.
        String year = vehicle.modelYear == null ? null : vehicle.modelYear.toString();

        TypedResultCallback<FitmentGuide, ApiErrorType> callback = new TypedResultCallback<FitmentGuide, ApiErrorType>() {
            @Override public void handleFailure(ApiErrorType error, TypedResultPromise promise) {
                // Cleared only when this promise is still the current one; otherwise a newer
                // request stays tracked.
                if (promise == fitmentRequest) fitmentRequest = null;

                // The bus is null after unbind, so a result that arrives late posts nothing.
                if (eventBus == null) return;

                eventBus.post(new FitmentDataUpdateFailedEvent(error));
            }

            @Override public void handleSuccess(FitmentGuide result, TypedResultPromise promise) {
                if (promise == fitmentRequest) fitmentRequest = null;

                if (eventBus == null) return;

                eventBus.post(new FitmentDataUpdatedEvent());
            }
        };

        // Cancels the previous request before replacing it, so at most one stays outstanding.
        if (fitmentRequest != null) {
            fitmentRequest.cancel();
        }

        fitmentRequest = fitmentQuery.getFitmentGuide(callback, vehicle.make, vehicle.model, year, device.deviceModel);
    }

    /**
     * Both fields must be set before requestFitmentUpdate, which returns early while either is
     * null; a null bus means no registration and no request.
     */
    public void bind(EventBus eventBus, ToplevelCoordinator coordinator) {
        this.eventBus = eventBus;
        this.coordinator = coordinator;

        if (eventBus != null) {
            eventBus.register(this);
        }

        requestFitmentUpdate();
    }

    /**
     * A device data update may change the device model used in the query, so the guide is
     * requested again.
     */
    @Subscribe
    public void handleDeviceDataUpdated(DeviceDataUpdatedEvent event) {
        requestFitmentUpdate();
    }

    @Subscribe
    public void handleDeviceInstallationStateChangedEvent(DeviceInstallationStateChangedEvent event) {
        requestFitmentUpdate();
    }

    /**
     * Holds back the pending result while paused; handleOnResume releases it.
     */
    @Override
    @Subscribe
    public void handleOnPause(OnPauseEvent event) {
        if (fitmentRequest == null) return;

        fitmentRequest.suppress();
    }

    @Override
    @Subscribe
    public void handleOnResume(OnResumeEvent event) {
        if (fitmentRequest == null) return;

        fitmentRequest.deliver();
    }

    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent event) {
        // Clearing the coordinator first makes any later requestFitmentUpdate return at once.
        coordinator = null;

        if (fitmentRequest != null) {
            fitmentRequest.cancel();
            fitmentRequest = null;
        }

        if (eventBus == null) return;

        eventBus.unregister(this);
        eventBus = null;
    }

    /**
     * Failed vehicle data still retriggers; the missing-vehicle check then reports failure if no
     * vehicle is available.
     */
    @Subscribe
    public void handleVehicleDataUpdateFailed(VehicleDataUpdateFailedEvent event) {
        requestFitmentUpdate();
    }

    @Subscribe
    public void handleVehicleDataUpdated(VehicleDataUpdatedEvent event) {
        requestFitmentUpdate();
    }

    @Subscribe
    public void handleVehicleDataUpdating(VehicleDataUpdatingEvent event) {
        // Posts the fitment updating event early; the vehicle-updating check then stops the
        // request until vehicle data settles.
        requestFitmentUpdate();
    }

}
