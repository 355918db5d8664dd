/*
 * Wraps the ApiErrorType explaining a failed fitment data update; the reason is set once and then
 * only read.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

import com.lantalio.connectedcar.data.types.ApiErrorType;

public class FitmentDataUpdateFailedEvent {

    private final ApiErrorType reason;

    public FitmentDataUpdateFailedEvent(ApiErrorType reason) {
        this.reason = reason;
    }

    public ApiErrorType getReason() {
        return reason;
    }

}
