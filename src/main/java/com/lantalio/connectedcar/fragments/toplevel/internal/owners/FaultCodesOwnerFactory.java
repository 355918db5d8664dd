/*
 * Dagger factory that builds FaultCodesOwner instances and fills their fault-code map and settings
 * fields from providers.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.maps.FaultCodeMaps;

public final class FaultCodesOwnerFactory implements dagger.internal.Factory<FaultCodesOwner> {
  private javax.inject.Provider<FaultCodeMaps> faultCodeMapsProvider;

  private javax.inject.Provider<Settings> settingsProvider;

  public FaultCodesOwnerFactory(
      javax.inject.Provider<FaultCodeMaps> faultCodeMapsProvider,
      javax.inject.Provider<Settings> settingsProvider) {
    this.faultCodeMapsProvider = faultCodeMapsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FaultCodesOwner get() {
    return createInstance();
  }

  /**
   * Each call makes a new owner and asks each provider for a value, so instances share a value
   * only if a provider hands out the same one.
   */
  public FaultCodesOwner createInstance() {
    FaultCodesOwner instance = new FaultCodesOwner();
    FaultCodesOwner_MembersInjector.injectFaultCodeMaps(
        instance, faultCodeMapsProvider.get());
    FaultCodesOwner_MembersInjector.injectSettings(
        instance, settingsProvider.get());
    return instance;
  }

  /**
   * Uses only the no-argument constructor, so both injected fields are left null.
   */
  public static FaultCodesOwner create() {
    return new FaultCodesOwner();
  }
}
