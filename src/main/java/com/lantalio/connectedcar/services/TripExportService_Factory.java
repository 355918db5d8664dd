/*
 * Builds TripExportService instances for the dependency graph. It keeps one Provider per injected
 * field, and get creates the service with its no-argument constructor, then assigns all four
 * fields through the members injector's static setters, taking a value from each provider.
 */
package com.lantalio.connectedcar.services;

import dagger.internal.Factory;

import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.core.Settings;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TripExportService_Factory implements Factory<TripExportService> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<EventBus> globalEventBusProvider;

  private final Provider<RetrofitProvider> serviceBuilderProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Only stores the providers; nothing is fetched until get runs.
   */
  public TripExportService_Factory(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<EventBus> globalEventBusProvider,
      Provider<RetrofitProvider> serviceBuilderProvider,
      Provider<Settings> settingsProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.globalEventBusProvider = globalEventBusProvider;
    this.serviceBuilderProvider = serviceBuilderProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TripExportService get() {
    TripExportService instance = newTripExportService();
    // The constructor already injects through the application component, so these setters
    // overwrite the same four fields.
    TripExportService_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    TripExportService_MembersInjector.injectGlobalEventBus(instance, globalEventBusProvider.get());
    TripExportService_MembersInjector.injectServiceBuilder(instance, serviceBuilderProvider.get());
    TripExportService_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static TripExportService_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<EventBus> globalEventBusProvider,
      Provider<RetrofitProvider> serviceBuilderProvider,
      Provider<Settings> settingsProvider) {
    return new TripExportService_Factory(authenticationManagerProvider, globalEventBusProvider, serviceBuilderProvider, settingsProvider);
  }

  /**
   * Plain construction; the constructor's own injection still runs.
   */
  public static TripExportService newTripExportService() {
    return new TripExportService();
  }
}
