/*
 * Sets the single eventBus field of a ToplevelCoordinator, which is the target type here. Each
 * injectMembers call asks the provider for one EventBus and assigns it.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.coordinators;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class DashboardCoordinator_MembersInjector implements MembersInjector<ToplevelCoordinator> {
  private final Provider<EventBus> eventBusProvider;

  public DashboardCoordinator_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(ToplevelCoordinator instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ToplevelCoordinator instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
