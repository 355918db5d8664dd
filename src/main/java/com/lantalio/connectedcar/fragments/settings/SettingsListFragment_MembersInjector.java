package com.lantalio.connectedcar.fragments.settings;

import dagger.MembersInjector;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.ConsentQuery;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

import org.greenrobot.eventbus.EventBus;

public final class SettingsListFragment_MembersInjector implements MembersInjector<SettingsListFragment> {
    public static void injectSettings(SettingsListFragment instance, Settings settings) {
        instance.settings = settings;
    }

    public static void injectSmsAlertQuery(SettingsListFragment instance, ConsentQuery smsAlertQuery) {
        instance.smsAlertQuery = smsAlertQuery;
    }

    public static void injectVehicleQuery(SettingsListFragment instance, VehicleRepository vehicleQuery) {
        instance.vehicleQuery = vehicleQuery;
    }

    public static void injectEventBus(SettingsListFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
