/*
 * Injects the four dependencies into an existing TripExportService. injectMembers takes one value
 * from each provider, in a fixed order, and hands it to a static setter that assigns the field
 * directly. The setters are public and static, so other code such as the factory can set single
 * fields without an injector instance. Direct assignment works because the fields are protected or
 * package-private and this class shares their package.
 */
package com.lantalio.connectedcar.services;

import dagger.MembersInjector;

import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.core.Settings;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TripExportService_MembersInjector implements MembersInjector<TripExportService> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<EventBus> globalEventBusProvider;

  private final Provider<RetrofitProvider> serviceBuilderProvider;

  private final Provider<Settings> settingsProvider;

  public TripExportService_MembersInjector(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<EventBus> globalEventBusProvider,
      Provider<RetrofitProvider> serviceBuilderProvider,
      Provider<Settings> settingsProvider) {
    // Keeps the providers only; values are fetched on each injectMembers call.
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.globalEventBusProvider = globalEventBusProvider;
    this.serviceBuilderProvider = serviceBuilderProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(TripExportService instance) {
    // Each call asks every provider again; whether a new object comes back depends on the
    // provider.
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
    injectGlobalEventBus(instance, globalEventBusProvider.get());
    injectServiceBuilder(instance, serviceBuilderProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static MembersInjector<TripExportService> create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<EventBus> globalEventBusProvider,
      Provider<RetrofitProvider> serviceBuilderProvider,
      Provider<Settings> settingsProvider) {
    return new TripExportService_MembersInjector(authenticationManagerProvider, globalEventBusProvider, serviceBuilderProvider, settingsProvider);
  }

  public static void injectAuthenticationManager(TripExportService instance,
      AuthenticationManager authenticationManager) {
    // Overwrites the field even if the constructor's own injection already set it.
    instance.authenticationManager = authenticationManager;
  }

  public static void injectGlobalEventBus(TripExportService instance, EventBus globalEventBus) {
    instance.globalEventBus = globalEventBus;
  }

  public static void injectServiceBuilder(TripExportService instance,
      RetrofitProvider serviceBuilder) {
    instance.serviceBuilder = serviceBuilder;
  }

  public static void injectSettings(TripExportService instance, Settings settings) {
    instance.settings = settings;
  }
}
