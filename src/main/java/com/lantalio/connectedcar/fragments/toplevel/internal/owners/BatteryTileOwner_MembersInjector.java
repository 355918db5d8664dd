/*
 * Hands a BatteryTileOwner the TripRepository it keeps in statsCollection. injectMembers pulls one
 * repository from the provider per call. injectStatsCollection writes it directly and can replace
 * the field at any time.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.data.collections.TripRepository;

import javax.inject.Provider;

public final class BatteryTileOwner_MembersInjector implements dagger.MembersInjector<BatteryTileOwner> {
  private final Provider<TripRepository> statsCollectionProvider;

  public BatteryTileOwner_MembersInjector(Provider<TripRepository> statsCollectionProvider) {
    this.statsCollectionProvider = statsCollectionProvider;
  }

  @Override
  public void injectMembers(BatteryTileOwner instance) {
    injectStatsCollection(instance, statsCollectionProvider.get());
  }

  public static void injectStatsCollection(BatteryTileOwner instance, TripRepository statsCollection) {
    instance.statsCollection = statsCollection;
  }
}
