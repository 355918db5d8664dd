/*
 * Checks that ImperialUnitConverter, despite its metric method names, turns metres into miles and
 * miles back into metres. It also reports trip distance in miles and average speed in mph.
 */
package com.lantalio.connectedcar.data.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lantalio.connectedcar.data.models.Trip;

import org.junit.Test;

public class ImperialUnitConverterTest {

    private final UnitConverter converter = new ImperialUnitConverter();

    @Test
    public void metresBecomeMilesAndMilesMetres() {
        // 1609.344 m is one international mile.
        assertEquals(1.0, converter.metersToKilometres(1609.344), 1e-4);
        assertEquals(1609.34, converter.kilometresToMetres(1), 0.01);
        // A whole number of miles, converted to metres and back, rounds to the same number.
        for (int odometer : new int[]{1, 12345}) {
            assertEquals(odometer, Math.round(converter.metersToKilometres(converter.kilometresToMetres(odometer))));
        }
    }

    @Test
    public void tripDistanceInMilesAndSpeedInMph() {
        Trip trip = new Trip();
        // A trip with no distance or speed set, or no trip at all, gives null.
        assertNull(converter.getDistanceKm(trip));
        assertNull(converter.getAverageSpeed(trip));
        assertNull(converter.getDistanceKm(null));

        trip.distance = 16093.44;
        trip.averageSpeed = 100.0;
        assertEquals(10.0, converter.getDistanceKm(trip), 1e-3);
        // 100 is divided by 1.609344 to give 62.137, as km/h becomes mph.
        assertEquals(62.137, converter.getAverageSpeed(trip), 1e-3);
    }
}
