/*
 * Reports the last-trip load in one of three states, chosen by the constructor used: no arguments
 * gives LOADING, a Trip gives LOADED, and an ApiErrorType gives LOAD_FAILED.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.types.ApiErrorType;

public class LastTripEvent {

    private Trip lastTrip;
    private final LastTripEvent.Status status;
    private ApiErrorType failureReason;

    public LastTripEvent() {
        this.status = LastTripEvent.Status.LOADING;
    }

    public LastTripEvent(Trip lastTrip) {
        this.status = LastTripEvent.Status.LOADED;
        this.lastTrip = lastTrip;
    }

    public LastTripEvent(ApiErrorType failureReason) {
        this.status = LastTripEvent.Status.LOAD_FAILED;
        this.failureReason = failureReason;
    }

    public enum Status {
        NONE,
        LOADING,
        LOADED,
        LOAD_FAILED
    }

    /**
     * Does not check status, so this returns null unless the event was built with a failure
     * reason.
     */
    public final ApiErrorType getFailureReason() {
        return failureReason;
    }

    /**
     * Also unchecked: returns null for LOADING and LOAD_FAILED events.
     */
    public final Trip getLastTrip() {
        return lastTrip;
    }

    public Status getStatus() {
        return status;
    }

}
