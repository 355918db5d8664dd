/*
 * Sets the settings and dataQuery fields of a FaultDataHandler. The values are a Settings and a
 * VehicleRepository, taken from two providers held since construction. injectMembers sets settings
 * first, then dataQuery.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

import javax.inject.Provider;

public final class FaultDataHandler_MembersInjector
            implements dagger.MembersInjector<FaultDataHandler>
{
    private final Provider<Settings> settingsProvider;

    private final Provider<VehicleRepository> queryProvider;

    public FaultDataHandler_MembersInjector(
        Provider<Settings> settingsProvider,
        Provider<VehicleRepository> queryProvider) {
        this.settingsProvider = settingsProvider;
        this.queryProvider = queryProvider;
    }

    @Override
    public void injectMembers(FaultDataHandler instance) {
        injectSettings(instance, settingsProvider.get());
        injectQuery(instance, queryProvider.get());
    }

    public static void injectSettings(FaultDataHandler object,
                                      Settings settings) {
        object.settings = settings;
    }

    /**
     * Named injectQuery, but it takes a VehicleRepository and stores it in dataQuery. Calling it
     * alone replaces that one field without touching settings.
     */
    public static void injectQuery(FaultDataHandler object,
                                   VehicleRepository dataQuery) {
        object.dataQuery = dataQuery;
    }
}
