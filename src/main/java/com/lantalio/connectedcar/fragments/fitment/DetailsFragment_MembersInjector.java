/*
 * Fills a DetailsFragment's settings, tracker and event bus fields, in that order, by reading one
 * value from each Provider in injectMembers and handing it to a static setter that makes a single
 * assignment.
 */
package com.lantalio.connectedcar.fragments.fitment;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements dagger.MembersInjector<DetailsFragment> {
    private final Provider<Settings> settingsProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * The constructor keeps the three providers and fetches nothing yet.
     */
    public DetailsFragment_MembersInjector(
        Provider<Settings> settingsProvider,
        Provider<Tracker> trackerProvider,
        Provider<EventBus> eventBusProvider) {
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(DetailsFragment instance) {
        injectSettings(instance, settingsProvider.get());
        injectTracker(instance, trackerProvider.get());
        // Only stores the EventBus; nothing here registers the fragment on it or posts events.
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectSettings(DetailsFragment instance, Settings settings) {
        instance.settings = settings;
    }

    public static void injectTracker(DetailsFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectEventBus(DetailsFragment instance, EventBus eventBus) {
        // A null argument is stored as is, overwriting any bus set before.
        instance.eventBus = eventBus;
    }
}
