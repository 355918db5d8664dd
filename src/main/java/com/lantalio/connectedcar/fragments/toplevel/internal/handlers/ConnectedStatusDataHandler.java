package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.VehicleQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ConnectedStatusUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataLoadedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConnectedStatusDataHandler implements Handler {
    // Data queries.
    protected VehicleQuery vehicleStatusQuery;

    // State.
    private ToplevelCoordinator coordinator;
    TypedResultPromise<Vehicle, ApiErrorType> pendingRequest;

    // Event bus.
    EventBus eventBus;
// --- Instance methods ---
// Public methods

    /**
     * Bind this handler to the event bus and the coordinator
     *
     * @param coordinator the coordinator for this handler
     */
    public void bind(EventBus eventBus, ToplevelCoordinator coordinator) {
        this.eventBus = eventBus;
        this.coordinator = coordinator;

        if (this.eventBus != null && !this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
    }

    // Event handlers.

    /**
     * Called when the fragment is paused in the activity lifecycle
     *
     * @param event the pause event
     */
    @Subscribe
    @Override
    public void handleOnPause(OnPauseEvent event) {
        if (this.pendingRequest != null) {
            this.pendingRequest.suppress();
        }
    }

    /**
     * Called when the fragment is resumed in the activity lifecycle
     *
     * @param event the resume event
     */
    @Subscribe
    @Override
    public void handleOnResume(OnResumeEvent event) {
        if (this.pendingRequest != null) {
            this.pendingRequest.deliver();
        }
    }

    @Subscribe
    public void handleRequestConnectedStatusUpdateEvent(ConnectedStatusDataHandler.RequestConnectedStatusUpdateEvent event) {
        if (this.eventBus == null) {
            return;
        }
        if (this.coordinator == null) {
            return;
        }

        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
        }
        this.pendingRequest = this.vehicleStatusQuery.fetchVehicle(new TypedResultCallback<Vehicle, ApiErrorType>() {
            /**
             * @param result non-success result
             * @param data the originating promise
             *
             */
            @Override
            public void handleFailure(ApiErrorType result, TypedResultPromise data) {
                ConnectedStatusDataHandler.this.pendingRequest = null;
            }

            /**
             * @param result    success result
             * @param data the originating promise
             *
             */
            @Override
            public void handleSuccess(Vehicle result, TypedResultPromise data) {
                ConnectedStatusDataHandler.this.pendingRequest = null;
                if (ConnectedStatusDataHandler.this.eventBus == null) {
                    return;
                }
                ConnectedStatusDataHandler.this.eventBus.post(new VehicleDataLoadedEvent(result));
                ConnectedStatusDataHandler.this.eventBus.post(new ConnectedStatusUpdatedEvent(result.isConnected));
            }
        });
    }

    /**
     * Called when the fragment using this handler is destroyed in the activity lifecycle
     *
     * @param event the unbind event
     */
    @Subscribe
    @Override
    public void handleUnbind(UnbindEvent event) {
        if (this.eventBus != null && this.eventBus.isRegistered(this)) {
            this.eventBus.unregister(this);
        }
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
        }

        this.eventBus = null;
        this.coordinator = null;
        this.pendingRequest = null;
    }

    // --- Types ---

    static class RequestConnectedStatusUpdateEvent { }
}
