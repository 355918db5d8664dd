package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.data.collections.TripRepository;

public final class BatteryTileOwnerMembersInjector implements dagger.MembersInjector<BatteryTileOwner> {
  public static void injectStatsCollection(BatteryTileOwner instance, TripRepository statsCollection) {
    instance.statsCollection = statsCollection;
  }
}
