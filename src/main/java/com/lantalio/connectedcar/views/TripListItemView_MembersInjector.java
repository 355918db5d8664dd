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

public final class TripListItemView_MembersInjector implements dagger.MembersInjector<TripListItemView> {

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
