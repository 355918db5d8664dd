/*
 * Gives an OdometerTileOwner its eventBus field from an EventBus provider, with one get() per
 * injectMembers call. The class-level @SuppressWarnings("all") mutes every warning for this class.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OdometerTileOwner_MembersInjector implements dagger.MembersInjector<OdometerTileOwner> {
  private final Provider<EventBus> eventBusProvider;

  public OdometerTileOwner_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(OdometerTileOwner instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(OdometerTileOwner instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
