/*
 * Builds a MapsHelper by fetching an AsyncRunner and passing it, with the module, to the static
 * mapsHelperFromModule, which calls PlatformModule.mapsHelper. Each get() therefore creates a new
 * MapboxMapsHelper. This factory has no static create method, so it is built through its
 * constructor.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapsHelperFactory implements Factory<MapsHelper> {
    private final PlatformModule module;

    private final Provider<AsyncRunner> asyncRunnerProvider;

    public MapsHelperFactory(PlatformModule module, Provider<AsyncRunner> asyncRunnerProvider) {
        this.module = module;
        this.asyncRunnerProvider = asyncRunnerProvider;
    }

    public static MapsHelper mapsHelperFromModule(PlatformModule module, AsyncRunner asyncRunner) {
        return module.mapsHelper(asyncRunner);
    }

    @Override
    public MapsHelper get() {
        return mapsHelperFromModule(module, asyncRunnerProvider.get());
    }
}
