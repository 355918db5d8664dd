/*
 * Supplies the RoutingHelper by pulling an AsyncRunner from its provider on each get() and passing
 * it to PlatformModule.provideRoutingHelper, which returns a new LocationPermissionRoutingHelper
 * every time. The factory keeps no result, so two requests get two helpers; create only forwards
 * to the constructor.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.helpers.maps.RoutingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingHelperFactory implements Factory<RoutingHelper> {
    private final PlatformModule module;

    private final Provider<AsyncRunner> asyncRunnerProvider;

    public RoutingHelperFactory(PlatformModule module, Provider<AsyncRunner> asyncRunnerProvider) {
        this.module = module;
        this.asyncRunnerProvider = asyncRunnerProvider;
    }

    public static RoutingHelperFactory create(PlatformModule module, Provider<AsyncRunner> asyncRunnerProvider) {
        return new RoutingHelperFactory(module, asyncRunnerProvider);
    }

    @Override
    public RoutingHelper get() {
        return module.provideRoutingHelper(asyncRunnerProvider.get());
    }
}
