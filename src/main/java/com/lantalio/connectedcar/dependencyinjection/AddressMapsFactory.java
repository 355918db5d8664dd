/*
 * Builds an AddressMaps on every get() by asking the context provider and then the time zone
 * provider for values and passing both to PlatformModule.provideAddressMaps. Nothing is cached, so
 * each call yields a new AddressMaps. When the zone provider is TimeZoneFactory, that AddressMaps
 * uses the default zone as it stands at that moment.
 */
package com.lantalio.connectedcar.dependencyinjection;

import android.content.Context;

import com.lantalio.connectedcar.data.maps.AddressMaps;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.joda.time.DateTimeZone;

public final class AddressMapsFactory implements Factory<AddressMaps> {
    private final PlatformModule module;

    private final Provider<Context> contextProvider;

    private final Provider<DateTimeZone> timeZoneProvider;

    public AddressMapsFactory(
            PlatformModule module,
            Provider<Context> contextProvider,
            Provider<DateTimeZone> timeZoneProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.timeZoneProvider = timeZoneProvider;
    }

    public static AddressMapsFactory create(
            PlatformModule module,
            Provider<Context> contextProvider,
            Provider<DateTimeZone> timeZoneProvider) {
        return new AddressMapsFactory(module, contextProvider, timeZoneProvider);
    }

    @Override
    public AddressMaps get() {
        return module.provideAddressMaps(contextProvider.get(), timeZoneProvider.get());
    }
}
