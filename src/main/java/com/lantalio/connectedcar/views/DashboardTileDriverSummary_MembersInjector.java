/*
 * Assigns the given UnitConverter to a DashboardTileDriverSummary's distanceConverter field, with
 * no checks, so null is stored as is.
 */
package com.lantalio.connectedcar.views;

import com.lantalio.connectedcar.data.units.UnitConverter;

public final class DashboardTileDriverSummary_MembersInjector implements dagger.MembersInjector<DashboardTileDriverSummary> {

    public static void injectDistanceCalculator(DashboardTileDriverSummary instance, UnitConverter converter) {
        instance.distanceConverter = converter;
    }
}
