package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import org.greenrobot.eventbus.EventBus;

public final class ToolbarOwner_MembersInjector implements dagger.MembersInjector<ToolbarOwner> {
  public static void injectEventBus(ToolbarOwner instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
