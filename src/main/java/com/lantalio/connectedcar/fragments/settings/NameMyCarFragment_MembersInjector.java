package com.lantalio.connectedcar.fragments.settings;

import dagger.MembersInjector;

import com.lantalio.connectedcar.data.queries.VehicleRepository;

import org.greenrobot.eventbus.EventBus;

public final class NameMyCarFragment_MembersInjector implements MembersInjector<NameMyCarFragment> {
    public static void injectVehicleQuery(NameMyCarFragment instance, VehicleRepository vehicleQuery) {
        instance.vehicleQuery = vehicleQuery;
    }

    public static void injectEventBus(NameMyCarFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
