package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.data.collections.TripRepository;

public final class EcoScoreTileOwner_MembersInjector implements dagger.MembersInjector<EcoScoreTileOwner> {
  public static void injectStatsCollection(EcoScoreTileOwner instance, TripRepository statsCollection) {
    instance.statsCollection = statsCollection;
  }
}
