/*
 * Static setters that store a UnitConverter and an AddressMaps in a DashboardTileLastTrip's
 * fields; the two are independent and may be called in either order.
 */
package com.lantalio.connectedcar.views;

import com.lantalio.connectedcar.data.maps.AddressMaps;
import com.lantalio.connectedcar.data.units.UnitConverter;

import javax.inject.Provider;

public final class DashboardTileLastTrip_MembersInjector implements dagger.MembersInjector<DashboardTileLastTrip> {
    private final Provider<UnitConverter> distanceCalculatorProvider;

    private final Provider<AddressMaps> addressMapsProvider;

    public DashboardTileLastTrip_MembersInjector(
        Provider<UnitConverter> distanceCalculatorProvider,
        Provider<AddressMaps> addressMapsProvider) {
        this.distanceCalculatorProvider = distanceCalculatorProvider;
        this.addressMapsProvider = addressMapsProvider;
    }

    @Override
    public void injectMembers(DashboardTileLastTrip instance) {
        injectDistanceCalculator(instance, distanceCalculatorProvider.get());
        injectAddressMaps(instance, addressMapsProvider.get());
    }

    public static void injectDistanceCalculator(DashboardTileLastTrip instance, UnitConverter calculator){
        instance.distanceCalculator = calculator;
    }

    public static void injectAddressMaps(DashboardTileLastTrip instance, AddressMaps addressMaps){
        instance.addressMaps = addressMaps;
    }
}
