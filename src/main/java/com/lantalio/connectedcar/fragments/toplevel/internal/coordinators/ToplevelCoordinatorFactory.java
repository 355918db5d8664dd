package com.lantalio.connectedcar.fragments.toplevel.internal.coordinators;

import com.lantalio.connectedcar.core.Settings;

import b.a.b_2;
import javax.a.a_2;
import org.greenrobot.eventbus.EventBus;

public final class ToplevelCoordinatorFactory implements b_2<ToplevelCoordinator> {
  private a_2<Settings> settingsProvider;
  private a_2<EventBus> eventBusProvider;

  public ToplevelCoordinatorFactory() {  }

  public static ToplevelCoordinator newInstance(Settings settings) {
    return new ToplevelCoordinator(settings);
  }

  public ToplevelCoordinator provideInstance() {
    ToplevelCoordinator instance = new ToplevelCoordinator(settingsProvider.get());
    ToplevelCoordinatorMembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    return provideInstance();
  }
}
