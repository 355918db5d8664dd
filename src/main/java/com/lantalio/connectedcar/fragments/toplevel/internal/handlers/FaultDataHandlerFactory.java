/*
 * Builds FaultDataHandler instances for a dependency-injection graph; get() delegates to
 * newInstance(), which injects a VehicleRepository through injectQuery and then the Settings, each
 * read from its provider on every call.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

public final class FaultDataHandlerFactory implements dagger.internal.Factory<FaultDataHandler>
{
    private javax.inject.Provider<VehicleRepository> faultQueryProvider;

    private javax.inject.Provider<Settings> settingsProvider;

    public FaultDataHandlerFactory(
            javax.inject.Provider<VehicleRepository> faultQueryProvider,
            javax.inject.Provider<Settings> settingsProvider) {
        this.faultQueryProvider = faultQueryProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * No dependency is injected on this path; only newInstance() sets the repository and the
     * settings.
     */
    public static FaultDataHandler create() {
        return new FaultDataHandler();
    }

    /**
     * Creates a new handler per call, so two get() calls never share one instance.
     */
    public FaultDataHandler newInstance() {
      FaultDataHandler object = new FaultDataHandler();
        FaultDataHandler_MembersInjector.injectQuery(object, faultQueryProvider.get());
        FaultDataHandler_MembersInjector.injectSettings(object, settingsProvider.get());
        return object;
    }

    @Override
    public FaultDataHandler get() {
        return newInstance();
    }
}
