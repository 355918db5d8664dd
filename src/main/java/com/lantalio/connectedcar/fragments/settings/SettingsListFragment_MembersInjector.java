/*
 * Populates a SettingsListFragment with Settings, a ConsentQuery, a VehicleRepository and an
 * EventBus. injectMembers calls each stored Provider once, in that order, and passes each result
 * to the matching static setter. The setters are plain field writes, so one can be called alone to
 * change a single field and leave the others untouched.
 */
package com.lantalio.connectedcar.fragments.settings;

import dagger.MembersInjector;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.ConsentQuery;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class SettingsListFragment_MembersInjector implements MembersInjector<SettingsListFragment> {
    private final Provider<Settings> settingsProvider;

    /**
     * Supplies the ConsentQuery that ends up in the fragment's smsAlertQuery field.
     */
    private final Provider<ConsentQuery> smsAlertQueryProvider;

    private final Provider<VehicleRepository> vehicleQueryProvider;

    private final Provider<EventBus> eventBusProvider;

    public SettingsListFragment_MembersInjector(
        Provider<Settings> settingsProvider,
        Provider<ConsentQuery> smsAlertQueryProvider,
        Provider<VehicleRepository> vehicleQueryProvider,
        Provider<EventBus> eventBusProvider) {
        this.settingsProvider = settingsProvider;
        this.smsAlertQueryProvider = smsAlertQueryProvider;
        this.vehicleQueryProvider = vehicleQueryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(SettingsListFragment instance) {
        // A throwing get() stops the sequence, so earlier fields are set and later ones keep their
        // old values. For example, if the VehicleRepository provider fails, settings and
        // smsAlertQuery are already assigned but vehicleQuery and eventBus are not.
        injectSettings(instance, settingsProvider.get());
        injectSmsAlertQuery(instance, smsAlertQueryProvider.get());
        injectVehicleQuery(instance, vehicleQueryProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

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
