/*
 * Stores the given UnitConverter in a DashboardTileOdometer's distanceCalculator field without any
 * checks.
 */
package com.lantalio.connectedcar.views;

import com.lantalio.connectedcar.data.units.UnitConverter;

public final class DashboardTileOdometer_MembersInjector implements dagger.MembersInjector<DashboardTileOdometer> {

    public static void injectDistanceCalculator(DashboardTileOdometer instance, UnitConverter calculator){
        instance.distanceCalculator = calculator;
    }
}
