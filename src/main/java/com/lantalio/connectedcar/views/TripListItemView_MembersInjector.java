/*
 * Static setters that fill the four fields TripListItemView reads in bind: settings for the
 * default label, the unit converter for distance, the address mapper for the title and the time
 * zone for the dates. Each assigns its argument directly, so every one must run before bind.
 */
package com.lantalio.connectedcar.views;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.maps.AddressMaps;
import com.lantalio.connectedcar.data.units.UnitConverter;

import org.joda.time.DateTimeZone;

import javax.inject.Provider;

public final class TripListItemView_MembersInjector implements dagger.MembersInjector<TripListItemView> {
    private final Provider<Settings> settingsProvider;

    private final Provider<UnitConverter> distanceCalculatorProvider;

    private final Provider<AddressMaps> addressMapsProvider;

    private final Provider<DateTimeZone> timeZoneProvider;

    public TripListItemView_MembersInjector(
        Provider<Settings> settingsProvider,
        Provider<UnitConverter> distanceCalculatorProvider,
        Provider<AddressMaps> addressMapsProvider,
        Provider<DateTimeZone> timeZoneProvider) {
        this.settingsProvider = settingsProvider;
        this.distanceCalculatorProvider = distanceCalculatorProvider;
        this.addressMapsProvider = addressMapsProvider;
        this.timeZoneProvider = timeZoneProvider;
    }

    @Override
    public void injectMembers(TripListItemView instance) {
        injectSettings(instance, settingsProvider.get());
        injectDistanceCalculator(instance, distanceCalculatorProvider.get());
        injectAddressMaps(instance, addressMapsProvider.get());
        injectTimeZone(instance, timeZoneProvider.get());
    }

    public static void injectSettings(TripListItemView instance, Settings settings){
        instance.settings = settings;
    }

    public static void injectDistanceCalculator(TripListItemView instance, UnitConverter distanceCalculator){
        instance.distanceCalculator = distanceCalculator;
    }

    public static void injectAddressMaps(TripListItemView instance, AddressMaps addressMaps){
        instance.addressMaps = addressMaps;
    }

    public static void injectTimeZone(TripListItemView instance, DateTimeZone timeZone){
        instance.timeZone = timeZone;
    }
}
