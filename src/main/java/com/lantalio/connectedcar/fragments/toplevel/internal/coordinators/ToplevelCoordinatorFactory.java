/*
 * Builds ToplevelCoordinator for dependency injection: get calls provideInstance, which constructs
 * the coordinator with the provided Settings and then passes it the provided EventBus through
 * DashboardCoordinator_MembersInjector.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.coordinators;

import com.lantalio.connectedcar.core.Settings;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class ToplevelCoordinatorFactory implements Factory<ToplevelCoordinator> {
  private Provider<Settings> settingsProvider;
  private Provider<EventBus> eventBusProvider;

  public ToplevelCoordinatorFactory(
      Provider<Settings> settingsProvider,
      Provider<EventBus> eventBusProvider) {
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Builds the coordinator from settings alone, with no event bus supplied.
   */
  public static ToplevelCoordinator newInstance(Settings settings) {
    return new ToplevelCoordinator(settings);
  }

  public ToplevelCoordinator provideInstance() {
    ToplevelCoordinator instance = new ToplevelCoordinator(settingsProvider.get());
    // The bus is handed over after construction, because the constructor takes only Settings.
    DashboardCoordinator_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  @Override
  public ToplevelCoordinator get() {
    return provideInstance();
  }
}
