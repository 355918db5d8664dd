/*
 * Fills a FnolFragment's settings, fnolQuery and eventBus fields from three Providers.
 * injectMembers asks each provider once per call, in that order. The public static setters make
 * the same assignments for callers that already hold the values.
 */
package com.lantalio.connectedcar.fragments.settings;

import dagger.MembersInjector;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class FnolFragment_MembersInjector implements MembersInjector<FnolFragment> {
    private final Provider<Settings> settingsProvider;

    private final Provider<DriverIdQuery> fnolQueryProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Providers are stored without checks, so a null one fails only later, with a
     * NullPointerException when injectMembers calls get() on it.
     */
    public FnolFragment_MembersInjector(
        Provider<Settings> settingsProvider,
        Provider<DriverIdQuery> fnolQueryProvider,
        Provider<EventBus> eventBusProvider) {
        this.settingsProvider = settingsProvider;
        this.fnolQueryProvider = fnolQueryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(FnolFragment instance) {
        injectSettings(instance, settingsProvider.get());
        injectFnolQuery(instance, fnolQueryProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectSettings(FnolFragment instance, Settings settings) {
        instance.settings = settings;
    }

    /**
     * Takes a DriverIdQuery and stores it in fnolQuery, so the fragment field has to accept that
     * type.
     */
    public static void injectFnolQuery(FnolFragment instance, DriverIdQuery fnolQuery) {
        instance.fnolQuery = fnolQuery;
    }

    public static void injectEventBus(FnolFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
