/*
 * Static setters place the settings, the DriverIdQuery and the event bus into an
 * UpgradePhoneNumberFragment's fields. Settings must be set before its view is created, and the
 * other two before a number is submitted, since the fragment uses them without null checks.
 */
package com.lantalio.connectedcar.fragments.upgrade;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class UpgradePhoneNumberFragment_MembersInjector implements dagger.MembersInjector<UpgradePhoneNumberFragment> {
    private final Provider<Settings> settingsProvider;

    private final Provider<DriverIdQuery> phoneNumberQueryProvider;

    private final Provider<EventBus> eventBusProvider;

    public UpgradePhoneNumberFragment_MembersInjector(
        Provider<Settings> settingsProvider,
        Provider<DriverIdQuery> phoneNumberQueryProvider,
        Provider<EventBus> eventBusProvider) {
        this.settingsProvider = settingsProvider;
        this.phoneNumberQueryProvider = phoneNumberQueryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(UpgradePhoneNumberFragment instance) {
        setSettings(instance, settingsProvider.get());
        setPhoneNumberQuery(instance, phoneNumberQueryProvider.get());
        setEventBus(instance, eventBusProvider.get());
    }

    public static void setSettings(UpgradePhoneNumberFragment instance, Settings settings) {
        instance.settings = settings;
    }

    public static void setPhoneNumberQuery(UpgradePhoneNumberFragment instance, DriverIdQuery phoneNumberQuery) {
        instance.phoneNumberQuery = phoneNumberQuery;
    }

    public static void setEventBus(UpgradePhoneNumberFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
