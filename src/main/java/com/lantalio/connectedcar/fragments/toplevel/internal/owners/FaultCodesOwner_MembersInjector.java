package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.maps.FaultCodeMaps;

public final class FaultCodesOwner_MembersInjector implements
    dagger.MembersInjector<FaultCodesOwner> {
  public static void injectSettings(FaultCodesOwner instance, Settings protectedSettings) {
    instance.settings = protectedSettings;
  }

  public static void injectFaultCodeMaps(FaultCodesOwner instance, FaultCodeMaps faultCodeMaps) {
    instance.faultCodeMaps = faultCodeMaps;
  }
}
