/*
 * Dagger factory for eco score tile owners. create and get build a new owner per call and inject
 * the repository from the provider, while newInstance skips injection and leaves the repository
 * unset.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.data.collections.TripRepository;

import javax.inject.Provider;

public final class EcoScoreTileOwnerFactory implements dagger.internal.Factory<EcoScoreTileOwner> {
  private Provider<TripRepository> statsCollectionProvider;

  public EcoScoreTileOwnerFactory(Provider<TripRepository> statsCollectionProvider) {
    this.statsCollectionProvider = statsCollectionProvider;
  }

  public static EcoScoreTileOwner newInstance() {
    return new EcoScoreTileOwner();
  }

  public EcoScoreTileOwner create() {
    EcoScoreTileOwner instance = new EcoScoreTileOwner();
    EcoScoreTileOwner_MembersInjector.injectStatsCollection(instance, statsCollectionProvider.get());
    return instance;
  }

  @Override
  public EcoScoreTileOwner get() {
    return create();
  }
}
