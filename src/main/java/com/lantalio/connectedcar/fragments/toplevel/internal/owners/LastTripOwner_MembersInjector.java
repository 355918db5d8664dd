/*
 * Fills a LastTripOwner's tripCollection with a TripRepository and its navigationBus with an
 * EventBus. Each injectMembers call takes one value from each provider, repository first.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.data.collections.TripRepository;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class LastTripOwner_MembersInjector implements
    dagger.MembersInjector<LastTripOwner> {
  private final Provider<TripRepository> tripCollectionProvider;

  private final Provider<EventBus> eventBusProvider;

  public LastTripOwner_MembersInjector(
      Provider<TripRepository> tripCollectionProvider,
      Provider<EventBus> eventBusProvider) {
    this.tripCollectionProvider = tripCollectionProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(LastTripOwner instance) {
    injectTripCollection(instance, tripCollectionProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectTripCollection(LastTripOwner instance, TripRepository tripCollection) {
    instance.tripCollection = tripCollection;
  }

  /**
   * Named injectEventBus, but the field it writes is navigationBus. Whichever EventBus the
   * provider yields is the one the owner holds.
   */
  public static void injectEventBus(LastTripOwner instance, EventBus navigationBus) {
    instance.navigationBus = navigationBus;
  }
}
