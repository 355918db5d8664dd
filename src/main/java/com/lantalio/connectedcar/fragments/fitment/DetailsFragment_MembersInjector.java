package com.lantalio.connectedcar.fragments.fitment;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import org.greenrobot.eventbus.EventBus;

public final class DetailsFragment_MembersInjector implements dagger.MembersInjector<DetailsFragment> {
    public static void injectSettings(DetailsFragment instance, Settings settings) {
        instance.settings = settings;
    }

    public static void injectTracker(DetailsFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectEventBus(DetailsFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
