package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;

@SuppressWarnings("all")
public final class OverviewLocationOwner_MembersInjector implements dagger.MembersInjector<OverviewLocationOwner> {
  public static void injectMapsHelper(OverviewLocationOwner instance, MapsHelper mapsHelper) {
    instance.mapsHelper = mapsHelper;
  }
}
