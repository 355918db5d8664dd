/*
 * Assigns the given UnitConverter to a DashboardTileDriverSummary's distanceConverter field, with
 * no checks, so null is stored as is.
 */
package com.lantalio.connectedcar.views;

import com.lantalio.connectedcar.data.units.UnitConverter;

import javax.inject.Provider;

public final class DashboardTileDriverSummary_MembersInjector implements dagger.MembersInjector<DashboardTileDriverSummary> {
    private final Provider<UnitConverter> distanceCalculatorProvider;

    public DashboardTileDriverSummary_MembersInjector(Provider<UnitConverter> distanceCalculatorProvider) {
        this.distanceCalculatorProvider = distanceCalculatorProvider;
    }

    @Override
    public void injectMembers(DashboardTileDriverSummary instance) {
        injectDistanceCalculator(instance, distanceCalculatorProvider.get());
    }

    public static void injectDistanceCalculator(DashboardTileDriverSummary instance, UnitConverter converter) {
        instance.distanceConverter = converter;
    }
}
