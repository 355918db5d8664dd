/*
 * Gives a NameMyCarFragment a VehicleRepository in vehicleQuery and an EventBus in eventBus, each
 * fetched from its Provider on every injectMembers call, repository first.
 */
package com.lantalio.connectedcar.fragments.settings;

import dagger.MembersInjector;

import com.lantalio.connectedcar.data.queries.VehicleRepository;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class NameMyCarFragment_MembersInjector implements MembersInjector<NameMyCarFragment> {
    private final Provider<VehicleRepository> vehicleQueryProvider;

    private final Provider<EventBus> eventBusProvider;

    public NameMyCarFragment_MembersInjector(
        Provider<VehicleRepository> vehicleQueryProvider,
        Provider<EventBus> eventBusProvider) {
        this.vehicleQueryProvider = vehicleQueryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(NameMyCarFragment instance) {
        // If the repository provider throws, eventBus keeps its old value, because the second
        // get() is never reached.
        injectVehicleQuery(instance, vehicleQueryProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

    /**
     * Writes the field directly, so vehicleQuery on the fragment must stay visible from this
     * package.
     */
    public static void injectVehicleQuery(NameMyCarFragment instance, VehicleRepository vehicleQuery) {
        instance.vehicleQuery = vehicleQuery;
    }

    public static void injectEventBus(NameMyCarFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
