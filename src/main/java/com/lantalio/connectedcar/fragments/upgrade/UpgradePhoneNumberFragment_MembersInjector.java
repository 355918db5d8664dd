/*
 * Static setters place the settings, the DriverIdQuery and the event bus into an
 * UpgradePhoneNumberFragment's fields. Settings must be set before its view is created, and the
 * other two before a number is submitted, since the fragment uses them without null checks.
 */
package com.lantalio.connectedcar.fragments.upgrade;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;

import org.greenrobot.eventbus.EventBus;

public final class UpgradePhoneNumberFragment_MembersInjector implements dagger.MembersInjector<UpgradePhoneNumberFragment> {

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
