/*
 * Stores the given UnitConverter in a DashboardTileOdometer's distanceCalculator field without any
 * checks.
 */
package com.lantalio.connectedcar.views;

import com.lantalio.connectedcar.data.units.UnitConverter;

import javax.inject.Provider;

public final class DashboardTileOdometer_MembersInjector implements dagger.MembersInjector<DashboardTileOdometer> {
    private final Provider<UnitConverter> distanceCalculatorProvider;

    public DashboardTileOdometer_MembersInjector(Provider<UnitConverter> distanceCalculatorProvider) {
        this.distanceCalculatorProvider = distanceCalculatorProvider;
    }

    @Override
    public void injectMembers(DashboardTileOdometer instance) {
        injectDistanceCalculator(instance, distanceCalculatorProvider.get());
    }

    public static void injectDistanceCalculator(DashboardTileOdometer instance, UnitConverter calculator){
        instance.distanceCalculator = calculator;
    }
}
