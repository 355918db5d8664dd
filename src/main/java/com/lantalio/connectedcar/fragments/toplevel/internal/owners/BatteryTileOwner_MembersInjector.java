package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.data.collections.TripRepository;

public final class BatteryTileOwner_MembersInjector implements dagger.MembersInjector<BatteryTileOwner> {
  public static void injectStatsCollection(BatteryTileOwner instance, TripRepository statsCollection) {
    instance.statsCollection = statsCollection;
  }
}
