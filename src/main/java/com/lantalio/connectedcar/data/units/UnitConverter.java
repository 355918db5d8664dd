/*
 * Contract shared by the metric, imperial and simple converters for distance and trip-value
 * conversion.
 */
package com.lantalio.connectedcar.data.units;

import com.lantalio.connectedcar.data.models.Trip;

public interface UnitConverter {
    Double metersToKilometres(Double meters);
    Double kilometresToMetres(Integer km);
    Double getDistanceKm(Trip trip);
    Double getAverageSpeed(Trip trip);
}
