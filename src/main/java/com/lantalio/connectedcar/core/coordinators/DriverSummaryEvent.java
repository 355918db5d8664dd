/*
 * Event that carries one driver summary to EventBus subscribers and returns it unchanged from its
 * getter.
 */
package com.lantalio.connectedcar.core.coordinators;

import com.lantalio.connectedcar.data.models.DriverSummary;

public class DriverSummaryEvent {
    private final DriverSummary summary;

    public DriverSummaryEvent(DriverSummary summary) {
        this.summary = summary;
    }

    public DriverSummary getSummary() {
        return summary;
    }
}
