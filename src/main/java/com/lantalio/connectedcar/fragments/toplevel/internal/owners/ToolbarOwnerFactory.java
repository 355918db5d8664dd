/*
 * Dagger factory for toolbar owners. create and get build a new owner per call with the event bus
 * taken from the provider, while newInstance leaves that bus null.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class ToolbarOwnerFactory implements dagger.internal.Factory<ToolbarOwner> {
  private Provider<EventBus> eventBusProvider;

  public ToolbarOwnerFactory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static ToolbarOwner newInstance() {
    return new ToolbarOwner();
  }

  public ToolbarOwner create() {
    ToolbarOwner instance = new ToolbarOwner();
    ToolbarOwner_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  @Override
  public ToolbarOwner get() {
    return create();
  }
}
