/*
 * Returns PlatformModule.provideDistanceUnit on each get(), which creates a new
 * MetricUnitConverter every call, so every UnitConverter from here is metric and none is shared.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.data.units.UnitConverter;

import dagger.internal.Factory;

public final class DistanceUnitFactory implements Factory<UnitConverter> {
    private final PlatformModule module;

    public DistanceUnitFactory(PlatformModule module) {
        this.module = module;
    }

    public static DistanceUnitFactory create(PlatformModule module) {
        return new DistanceUnitFactory(module);
    }

    @Override
    public UnitConverter get() {
        return module.provideDistanceUnit();
    }
}
