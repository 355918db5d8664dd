/*
 * Converts stored metre-based trip values for imperial display by scaling them with mile
 * conversion factors. The trip getters return null when the trip or its value is null.
 */
package com.lantalio.connectedcar.data.units;

import com.lantalio.connectedcar.data.models.Trip;

public class ImperialUnitConverter implements UnitConverter {
    @Override
    public Double metersToKilometres(Double meters) {
        // For example, 1000 metres gives 1000 × 0.001 × 0.621371192 ≈ 0.621.
        return meters * 0.001 * 0.621371192;
    }

    @Override
    public Double kilometresToMetres(Integer km) {
        return km * 1.60934 * 1000.0;
    }

    @Override
    public Double getDistanceKm(Trip trip) {
        if (trip == null || trip.distance == null) {
            return null;
        }

        return trip.distance * 0.00062137;
    }

    @Override
    public Double getAverageSpeed(Trip trip) {
        if (trip == null || trip.averageSpeed == null) {
            return null;
        }

        return trip.averageSpeed * 0.621371192;
    }
}
