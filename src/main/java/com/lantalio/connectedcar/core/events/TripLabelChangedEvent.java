/*
 * Holds the result of a trip label change for its subscribers. All four values are fixed in the
 * constructor, and the success flag, new label and trip are read back through getters.
 */
package com.lantalio.connectedcar.core.events;

import com.lantalio.connectedcar.data.models.Trip;

/**
 * Posted when an attempt to change a trip's label has finished, successfully or not
 */
public class TripLabelChangedEvent {

    private final boolean successfull;
    private final String tripId;
    private final String newLabel;
    private final Trip trip;

    public TripLabelChangedEvent(boolean successfull, String tripId, String newLabel, Trip trip) {
        this.successfull = successfull;
        this.tripId = tripId;
        this.newLabel = newLabel;
        this.trip = trip;
    }

    /**
     * False when the change failed; the label and trip then hold whatever the poster passed.
     */
    public boolean wasSuccessfull() {
        return successfull;
    }

    public String getNewLabel() {
        return newLabel;
    }

    public Trip getTrip() {
        return trip;
    }
}
