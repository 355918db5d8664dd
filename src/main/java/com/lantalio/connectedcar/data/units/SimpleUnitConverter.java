/*
 * Converts between metres and kilometres by a factor of 1000, while both trip getters return null
 * for any trip.
 */
package com.lantalio.connectedcar.data.units;

import com.lantalio.connectedcar.data.models.Trip;

public class SimpleUnitConverter implements UnitConverter {
    @Override
    public Double metersToKilometres(Double meters) {
        return meters / 1000.0;
    }

    @Override
    public Double kilometresToMetres(Integer km) {
        return km * 1000.0;
    }

    @Override
    public Double getDistanceKm(Trip trip) {
        return null;
    }

    @Override
    public Double getAverageSpeed(Trip trip) {
        return null;
    }
}
