package com.lantalio.connectedcar.api.pushnotifications;

import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.core.Settings;
import org.greenrobot.eventbus.EventBus;

public final class PushNotificationManager_MembersInjector implements dagger.MembersInjector<PushNotificationManager> {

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
