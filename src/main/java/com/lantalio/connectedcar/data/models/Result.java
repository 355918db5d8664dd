package com.lantalio.connectedcar.data.models;

import com.lantalio.connectedcar.data.types.ApiErrorType;

/**
 * A container for result data from a number of sources.
 */
public class Result {
    private final boolean success;
    private final ApiErrorType failureReason;

    /**
     * Constructs a new successful result.
     */
    public Result() {
        success = true;
        failureReason = ApiErrorType.NONE;
    }

    /**
     * Constructs a new unsuccessful result with a given failure reason.
     * 
     * @param failureReason
     *            the failure reason
     */
    public Result(final ApiErrorType failureReason) {
        this.failureReason = failureReason;
        success = false;
    }

    public ApiErrorType getFailureReason() {
        return failureReason;
    }

    public boolean isSuccess() {
        return success;
    }
}
