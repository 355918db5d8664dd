package com.lantalio.connectedcar.fragments.toplevel.internal.coordinators;

import b.a_2;
import org.greenrobot.eventbus.EventBus;

public final class ToplevelCoordinatorMembersInjector implements a_2<ToplevelCoordinator> {
  public static void injectEventBus(ToplevelCoordinator instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
