package com.lantalio.connectedcar.fragments.toplevel.internal.coordinators;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

public final class DashboardCoordinator_MembersInjector implements MembersInjector<ToplevelCoordinator> {
  public static void injectEventBus(ToplevelCoordinator instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
