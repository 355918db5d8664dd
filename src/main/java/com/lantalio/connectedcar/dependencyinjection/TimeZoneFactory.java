/*
 * Forwards each get() to PlatformModule.provideTimeZone, which reads DateTimeZone.getDefault() at
 * call time, so each request receives the default as it is at that moment.
 */
package com.lantalio.connectedcar.dependencyinjection;

import dagger.internal.Factory;

import org.joda.time.DateTimeZone;

public final class TimeZoneFactory implements Factory<DateTimeZone> {
    private final PlatformModule module;

    public TimeZoneFactory(PlatformModule module) {
        this.module = module;
    }

    public static TimeZoneFactory create(PlatformModule module) {
        return new TimeZoneFactory(module);
    }

    @Override
    public DateTimeZone get() {
        return module.provideTimeZone();
    }
}
