/*
 * Dagger factory that makes a new OdometerTileOwner on every get call and fills its injected event
 * bus field from the provider. newInstance skips that step, so its owner's injected bus stays null
 * and only the bus passed to bind is used.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public final class OdometerTileOwnerFactory implements dagger.internal.Factory<OdometerTileOwner> {
    private Provider<EventBus> eventBusProvider;

    public OdometerTileOwnerFactory(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static OdometerTileOwner newInstance() {
        return new OdometerTileOwner();
    }

    public OdometerTileOwner createOwner() {
        OdometerTileOwner instance = new OdometerTileOwner();
        OdometerTileOwner_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
    }

    @Override public OdometerTileOwner get() {
        return createOwner();
    }
}
