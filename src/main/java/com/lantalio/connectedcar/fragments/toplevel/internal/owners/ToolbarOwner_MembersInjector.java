/*
 * Sets the eventBus field of a ToolbarOwner. Each injectMembers call fetches an EventBus from the
 * provider kept since construction and assigns it without a null check.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class ToolbarOwner_MembersInjector implements dagger.MembersInjector<ToolbarOwner> {
  private final Provider<EventBus> eventBusProvider;

  public ToolbarOwner_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(ToolbarOwner instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ToolbarOwner instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
