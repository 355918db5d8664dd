/*
 * Checks that MetricUnitConverter divides metres by 1000 and multiplies kilometres by 1000. It
 * reports trip distance in kilometres and passes average speed through unchanged.
 */
package com.lantalio.connectedcar.data.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lantalio.connectedcar.data.models.Trip;

import org.junit.Test;

public class MetricUnitConverterTest {

    private final UnitConverter converter = new MetricUnitConverter();

    @Test
    public void metresBecomeKilometresAndBack() {
        assertEquals(1.5, converter.metersToKilometres(1500.0), 1e-9);
        assertEquals(12000.0, converter.kilometresToMetres(12), 1e-9);
    }

    @Test
    public void tripDistanceInKilometresAndSpeedUnchanged() {
        Trip trip = new Trip();
        // An unset distance or speed, or a null trip, gives null.
        assertNull(converter.getDistanceKm(trip));
        assertNull(converter.getAverageSpeed(trip));
        assertNull(converter.getDistanceKm(null));

        trip.distance = 2500.0;
        trip.averageSpeed = 48.5;
        // 2500 m divided by 1000 gives 2.5 km.
        assertEquals(2.5, converter.getDistanceKm(trip), 1e-9);
        assertEquals(48.5, converter.getAverageSpeed(trip), 1e-9);
    }
}
