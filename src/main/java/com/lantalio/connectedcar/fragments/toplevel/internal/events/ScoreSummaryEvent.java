/*
 * Reports a score summary load in one of three states, chosen by constructor: LOADING with no
 * payload, LOADED with a summary, or LOAD_FAILED with an error reason. Its getters enforce the
 * state.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.events;

import com.lantalio.connectedcar.data.models.ScoreSummary;
import com.lantalio.connectedcar.data.types.ApiErrorType;

public class ScoreSummaryEvent {

    private ScoreSummary scoreSummary;
    private final ScoreSummaryEvent.Status status;
    private ApiErrorType failureReason;

    public ScoreSummaryEvent() {
        this.status = ScoreSummaryEvent.Status.LOADING;
    }

    public ScoreSummaryEvent(ScoreSummary scoreSummary) {
        this.status = ScoreSummaryEvent.Status.LOADED;
        this.scoreSummary = scoreSummary;
    }

    public ScoreSummaryEvent(ApiErrorType failureReason) {
        this.status = ScoreSummaryEvent.Status.LOAD_FAILED;
        this.failureReason = failureReason;
    }

    public enum Status {
        NONE,
        LOADING,
        LOADED,
        LOAD_FAILED
    }

    /**
     * Throws IllegalStateException unless the event was built with a failure reason, so callers
     * must check getStatus first.
     */
    public final ApiErrorType getFailureReason() {
        if (status != Status.LOAD_FAILED) {
            throw new IllegalStateException();
        }
        return failureReason;
    }

    /**
     * Only a LOADED event returns here; LOADING and LOAD_FAILED events throw rather than return
     * null.
     */
    public final ScoreSummary getScoreSummary() {
        if (status != Status.LOADED) {
            throw new IllegalStateException();
        }
        return scoreSummary;
    }

    public Status getStatus() {
        return status;
    }

}
