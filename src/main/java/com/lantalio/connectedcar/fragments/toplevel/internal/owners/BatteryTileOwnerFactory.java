/*
 * Dagger factory for battery tile owners. create and get build a new owner on each call and inject
 * the repository taken from the provider, while newInstance returns an owner with no repository
 * set.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.data.collections.TripRepository;

import javax.inject.Provider;

public final class BatteryTileOwnerFactory implements dagger.internal.Factory<BatteryTileOwner> {
  private Provider<TripRepository> statsCollectionProvider;

  public BatteryTileOwnerFactory(Provider<TripRepository> statsCollectionProvider) {
    this.statsCollectionProvider = statsCollectionProvider;
  }

  public static BatteryTileOwner newInstance() {
    return new BatteryTileOwner();
  }

  public BatteryTileOwner create() {
    BatteryTileOwner instance = new BatteryTileOwner();
    BatteryTileOwner_MembersInjector.injectStatsCollection(instance, statsCollectionProvider.get());
    return instance;
  }

  @Override
  public BatteryTileOwner get() {
    return create();
  }
}
