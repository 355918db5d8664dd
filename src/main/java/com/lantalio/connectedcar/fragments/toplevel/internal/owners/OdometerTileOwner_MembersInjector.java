package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public final class OdometerTileOwner_MembersInjector implements dagger.MembersInjector<OdometerTileOwner> {
  public static void injectEventBus(OdometerTileOwner instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
