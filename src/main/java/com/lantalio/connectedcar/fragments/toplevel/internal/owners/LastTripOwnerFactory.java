/*
 * Dagger factory that creates LastTripOwner instances and injects a trip repository and an event
 * bus through the members injector.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.data.collections.TripRepository;

import org.greenrobot.eventbus.EventBus;

public final class LastTripOwnerFactory implements dagger.internal.Factory<LastTripOwner> {
  private javax.inject.Provider<TripRepository> tripCollectionProvider;

  private javax.inject.Provider<EventBus> eventBusProvider;

  public LastTripOwnerFactory(
      javax.inject.Provider<TripRepository> tripCollectionProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    this.tripCollectionProvider = tripCollectionProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public LastTripOwner get() {
    return createInstance();
  }

  /**
   * Each get builds a new owner and pulls a value from both providers again.
   */
  public LastTripOwner createInstance() {
    LastTripOwner instance = new LastTripOwner();
    LastTripOwner_MembersInjector.injectTripCollection(
        instance, tripCollectionProvider.get());
    LastTripOwner_MembersInjector.injectEventBus(
        instance, eventBusProvider.get());
    return instance;
  }

  /**
   * Uses only the no-argument constructor, so no repository or bus is set.
   */
  public static LastTripOwner create() {
    return new LastTripOwner();
  }
}
