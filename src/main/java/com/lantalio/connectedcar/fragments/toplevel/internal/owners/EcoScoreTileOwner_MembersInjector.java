/*
 * Gives an EcoScoreTileOwner its statsCollection field, a TripRepository taken from the provider
 * on each injectMembers call. The static injectStatsCollection does the assignment and can be
 * called alone to replace that repository.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.data.collections.TripRepository;

import javax.inject.Provider;

public final class EcoScoreTileOwner_MembersInjector implements dagger.MembersInjector<EcoScoreTileOwner> {
  private final Provider<TripRepository> statsCollectionProvider;

  public EcoScoreTileOwner_MembersInjector(Provider<TripRepository> statsCollectionProvider) {
    this.statsCollectionProvider = statsCollectionProvider;
  }

  @Override
  public void injectMembers(EcoScoreTileOwner instance) {
    injectStatsCollection(instance, statsCollectionProvider.get());
  }

  public static void injectStatsCollection(EcoScoreTileOwner instance, TripRepository statsCollection) {
    instance.statsCollection = statsCollection;
  }
}
