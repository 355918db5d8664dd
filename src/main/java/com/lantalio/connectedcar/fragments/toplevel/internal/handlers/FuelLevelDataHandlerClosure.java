package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FuelLevelDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FuelLevelDataUpdatedEvent;

/* package */ class FuelLevelDataHandlerClosure implements TypedResultCallback<Vehicle, ApiErrorType> {
    // Injected dependencies.
    final FuelLevelDataHandler handler;

// --- Constructor ---

    /* package */ FuelLevelDataHandlerClosure(FuelLevelDataHandler handler) {
        this.handler = handler;
    }

    // --- TypedResultCallback<Vehicle, ApiErrorType> interface ---
// Public methods

    /**
     * Handles a failed fuel level update
     *
     * @param result non-success result
     * @param data the originating promise
     */
    @Override
    public void handleFailure(ApiErrorType result, TypedResultPromise data) {
        this.handler.pendingRequest = null;
        if (this.handler.eventBus == null) {
            return;
        }

        try {
            this.handler.eventBus.post(new FuelLevelDataUpdateFailedEvent());
        } catch (RuntimeException e) {
            this.handler.eventBus.post(new FuelLevelDataUpdateFailedEvent());
        }
    }

    /**
     * The success handler for the success of the operation
     *
     * @param result    success result
     * @param data the originating promise
     */
    @Override
    public void handleSuccess(Vehicle result, TypedResultPromise data) {
        this.handler.pendingRequest = null;
        if (this.handler.eventBus == null) {
            return;
        }

        this.handler.eventBus.post(new FuelLevelDataUpdatedEvent(result.fuelLevel, result.fuelLevelTimestamp));
    }
}
