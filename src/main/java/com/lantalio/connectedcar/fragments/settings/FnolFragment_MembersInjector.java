package com.lantalio.connectedcar.fragments.settings;

import dagger.MembersInjector;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;

import org.greenrobot.eventbus.EventBus;

public final class FnolFragment_MembersInjector implements MembersInjector<FnolFragment> {
    public static void injectSettings(FnolFragment instance, Settings settings) {
        instance.settings = settings;
    }

    public static void injectFnolQuery(FnolFragment instance, DriverIdQuery fnolQuery) {
        instance.driverIdQuery = fnolQuery;
    }

    public static void injectEventBus(FnolFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
