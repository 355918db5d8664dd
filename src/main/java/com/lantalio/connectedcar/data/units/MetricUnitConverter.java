/*
 * Metric counterpart that scales metres by 0.001 and passes the average speed through unchanged.
 */
package com.lantalio.connectedcar.data.units;

import com.lantalio.connectedcar.data.models.Trip;

public class MetricUnitConverter implements UnitConverter {
    @Override
    public Double metersToKilometres(Double meters) {
        return meters * 0.001;
    }

    @Override
    public Double kilometresToMetres(Integer km) {
        return km * 1000.0;
    }

    @Override
    public Double getDistanceKm(Trip trip) {
        if (trip == null || trip.distance == null) {
            return null;
        }

        return trip.distance * 0.001;
    }

    @Override
    public Double getAverageSpeed(Trip trip) {
        // Only a null trip is checked here; a null averageSpeed is returned as null directly.
        if (trip == null) {
            return null;
        }

        return trip.averageSpeed;
    }
}
