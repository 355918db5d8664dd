package com.lantalio.connectedcar.fragments.settings;

import dagger.MembersInjector;

import com.lantalio.connectedcar.data.queries.VehicleRepository;

import org.greenrobot.eventbus.EventBus;

public final class PersonalizeMyCarFragment_MembersInjector implements MembersInjector<PersonalizeMyCarFragment> {
    public static void injectVehicleQuery(PersonalizeMyCarFragment instance, VehicleRepository vehicleQuery) {
        instance.vehicleQuery = vehicleQuery;
    }

    public static void injectEventBus(PersonalizeMyCarFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
