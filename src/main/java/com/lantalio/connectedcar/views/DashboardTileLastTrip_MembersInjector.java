/*
 * Static setters that store a UnitConverter and an AddressMaps in a DashboardTileLastTrip's
 * fields; the two are independent and may be called in either order.
 */
package com.lantalio.connectedcar.views;

import com.lantalio.connectedcar.data.maps.AddressMaps;
import com.lantalio.connectedcar.data.units.UnitConverter;

public final class DashboardTileLastTrip_MembersInjector implements dagger.MembersInjector<DashboardTileLastTrip> {

    public static void injectDistanceCalculator(DashboardTileLastTrip instance, UnitConverter calculator){
        instance.distanceCalculator = calculator;
    }

    public static void injectAddressMaps(DashboardTileLastTrip instance, AddressMaps addressMaps){
        instance.addressMaps = addressMaps;
    }
}
