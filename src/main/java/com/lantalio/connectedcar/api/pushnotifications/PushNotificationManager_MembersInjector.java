/*
 * Fills a PushNotificationManager's settings, eventBus and apiFactory fields. injectMembers asks
 * the three providers for values in that order each time it runs. The static setters write the
 * fields directly and can be used alone with any value.
 */
package com.lantalio.connectedcar.api.pushnotifications;

import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.core.Settings;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class PushNotificationManager_MembersInjector implements dagger.MembersInjector<PushNotificationManager> {
    private final Provider<Settings> settingsProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Supplies a RetrofitProvider, which ends up in the manager's apiFactory field.
     */
    private final Provider<RetrofitProvider> apiFactoryProvider;

    /**
     * Only stores the providers; none of them is asked for a value until injectMembers runs.
     */
    public PushNotificationManager_MembersInjector(
        Provider<Settings> settingsProvider,
        Provider<EventBus> eventBusProvider,
        Provider<RetrofitProvider> apiFactoryProvider) {
        this.settingsProvider = settingsProvider;
        this.eventBusProvider = eventBusProvider;
        this.apiFactoryProvider = apiFactoryProvider;
    }

    @Override
    public void injectMembers(PushNotificationManager instance) {
        injectSettings(instance, settingsProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        // There is no null check: whatever the provider returns is stored.
        injectApiFactory(instance, apiFactoryProvider.get());
    }

    public static void injectSettings(PushNotificationManager instance, Settings settings) {
        instance.settings = settings;
    }

    public static void injectEventBus(PushNotificationManager instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectApiFactory(PushNotificationManager instance, RetrofitProvider apiFactory) {
        instance.apiFactory = apiFactory;
    }
}
