/*
 * Refreshes the vehicle fuel level on request from the event bus. A request posts
 * FuelLevelDataUpdatingEvent, cancels any request still in flight and starts a new one through the
 * repository. It passes a FuelLevelDataHandlerClosure, which clears pendingRequest and posts the
 * updated or failed event through this handler's eventBus field. Pause and resume pass through to
 * the in-flight promise. Unbind unregisters, cancels and clears the state, after which new
 * requests are ignored.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FuelLevelDataUpdatingEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FuelLevelDataHandler implements Handler {
    // Data queries.
    protected VehicleRepository dataQuery;

    // State.
    private ToplevelCoordinator coordinator;
    /**
     * Package-visible so the callback closure can clear it when the request finishes; null means
     * no request is in flight, and then pause and resume do nothing.
     */
    TypedResultPromise<Vehicle, ApiErrorType> pendingRequest;

    // Event bus.
    EventBus eventBus;

    public void bind(EventBus eventBus, ToplevelCoordinator coordinator) {
        this.eventBus = eventBus;
        this.coordinator = coordinator;

        // The isRegistered check lets bind be called again on the same bus without EventBus
        // rejecting a duplicate registration of this subscriber.
        if (this.eventBus != null && !this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
    }
// --- Instance methods ---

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
    public void handleRequestFuelLevelDataUpdate(RequestFuelLevelDataUpdateEvent event) {
        // A null bus means the handler was never bound or has been unbound, so no request is
        // started and no updating event is posted.
        if (this.eventBus == null) {
            return;
        }
        this.eventBus.post(new FuelLevelDataUpdatingEvent());
        // Only one refresh is tracked at a time: the older request is cancelled before its promise
        // reference is overwritten, so pendingRequest always refers to the newest request.
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
        }
        this.pendingRequest = this.dataQuery.refreshFuelLevel(event.forceRefresh, new FuelLevelDataHandlerClosure(this));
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

        // Clearing eventBus makes the closure's callbacks return early if they still fire after
        // unbind, and makes later requests return at the first guard.
        this.eventBus = null;
        this.coordinator = null;
        this.pendingRequest = null;
    }

    // --- Types ---

    static class RequestFuelLevelDataUpdateEvent {
        final boolean forceRefresh;

        RequestFuelLevelDataUpdateEvent(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
        }
    }
}
