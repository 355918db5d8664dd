/*
 * Sets up a FaultCodesOwner with a Settings and a FaultCodeMaps. Both providers are kept from
 * construction. injectMembers fetches the settings first, then the fault code maps, and stores
 * each through its static setter.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.maps.FaultCodeMaps;

import javax.inject.Provider;

public final class FaultCodesOwner_MembersInjector implements
    dagger.MembersInjector<FaultCodesOwner> {
  private final Provider<Settings> settingsProvider;

  private final Provider<FaultCodeMaps> faultCodeMapsProvider;

  public FaultCodesOwner_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<FaultCodeMaps> faultCodeMapsProvider) {
    this.settingsProvider = settingsProvider;
    this.faultCodeMapsProvider = faultCodeMapsProvider;
  }

  @Override
  public void injectMembers(FaultCodesOwner instance) {
    injectSettings(instance, settingsProvider.get());
    injectFaultCodeMaps(instance, faultCodeMapsProvider.get());
  }

  /**
   * The parameter named protectedSettings is stored in the plain settings field; no wrapping
   * happens here.
   */
  public static void injectSettings(FaultCodesOwner instance, Settings protectedSettings) {
    instance.settings = protectedSettings;
  }

  public static void injectFaultCodeMaps(FaultCodesOwner instance, FaultCodeMaps faultCodeMaps) {
    instance.faultCodeMaps = faultCodeMaps;
  }
}
