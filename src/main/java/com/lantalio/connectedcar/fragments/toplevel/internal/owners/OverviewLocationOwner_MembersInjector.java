/*
 * Hands an OverviewLocationOwner a MapsHelper. injectMembers asks the provider for one per call,
 * and injectMapsHelper stores it in mapsHelper. The @SuppressWarnings("all") annotation mutes
 * every warning reported for this class.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OverviewLocationOwner_MembersInjector implements dagger.MembersInjector<OverviewLocationOwner> {
  private final Provider<MapsHelper> mapsHelperProvider;

  public OverviewLocationOwner_MembersInjector(Provider<MapsHelper> mapsHelperProvider) {
    this.mapsHelperProvider = mapsHelperProvider;
  }

  @Override
  public void injectMembers(OverviewLocationOwner instance) {
    injectMapsHelper(instance, mapsHelperProvider.get());
  }

  public static void injectMapsHelper(OverviewLocationOwner instance, MapsHelper mapsHelper) {
    instance.mapsHelper = mapsHelper;
  }
}
