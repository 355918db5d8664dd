package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.activeandroid.query.Select;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.Dtc;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleFaultsDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleFaultsDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleFaultsDataUpdatingEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class FaultDataHandler implements Handler {
    // Data queries.
    protected VehicleRepository dataQuery;

    // Injected dependencies.
    protected Settings settings;

    // State.
    private ToplevelCoordinator coordinator;
    TypedResultPromise<List<Dtc>, ApiErrorType> pendingRequest;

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

    // Private methods

    private void fetchFaults(boolean force) {
        if (this.eventBus == null) {
            return;
        }
        if (this.coordinator == null) {
            return;
        }

        this.eventBus.post(new VehicleFaultsDataUpdatingEvent());
        this.pendingRequest = this.dataQuery.observeDtcs(force, new TypedResultCallback<List<Dtc>, ApiErrorType>() {
            /**
             * @param result non-success result
             * @param data the originating promise
             *
             */
            @Override
            public void handleFailure(ApiErrorType result, TypedResultPromise data) {
                FaultDataHandler.this.settings.onFaultsUpdateFailed();
                FaultDataHandler.this.pendingRequest = null;
                if (FaultDataHandler.this.eventBus == null) {
                    return;
                }

                // Fall back to the faults already stored for the current vehicle.
                try {
                    Vehicle vehicle = Vehicle.getVehicleForId(Session.getCurrentSession().getVehicleId());
                    List<Dtc> _dtcs = new Select().from(Dtc.class).where("vehicle = ?", vehicle.getId()).orderBy("reportedTimestamp DESC").execute();

                    FaultDataHandler.this.eventBus.post(new VehicleFaultsDataUpdateFailedEvent(result, _dtcs));
                } catch (RuntimeException e) {
                    FaultDataHandler.this.eventBus.post(new VehicleFaultsDataUpdateFailedEvent(result));
                }
            }

            /**
             * @param result    success result
             * @param data the originating promise
             *
             */
            @Override
            public void handleSuccess(List<Dtc> result, TypedResultPromise data) {
                FaultDataHandler.this.settings.onFaultsUpdated();
                FaultDataHandler.this.pendingRequest = null;
                if (FaultDataHandler.this.eventBus == null) {
                    return;
                }

                FaultDataHandler.this.eventBus.post(new VehicleFaultsDataUpdatedEvent(result));
            }
        });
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
    public void handleRequestFaultsDataUpdate(RequestFaultsDataUpdateEvent event) {
        this.fetchFaults(event.forceRefresh);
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

    static class RequestFaultsDataUpdateEvent {
        final boolean forceRefresh;

        RequestFaultsDataUpdateEvent(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
        }
    }
}
