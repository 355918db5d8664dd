/*
 * Static setters that place each injected dependency straight into a field of an
 * AbstractRootAppCompatActivity, one method per field. The fields must be visible to this package,
 * because the setters assign them directly without accessors.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.Settings;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Holds one provider per field. On each injectMembers call it pulls one value from each provider
 * and hands that value to the matching static setter.
 */
public final class AbstractRootAppCompatActivity_MembersInjector implements dagger.MembersInjector<AbstractRootAppCompatActivity> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<InternetConnectivityBroadcastReceiver> internetReceiverProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<EventBus> globalEventBusProvider;

  public AbstractRootAppCompatActivity_MembersInjector(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<InternetConnectivityBroadcastReceiver> internetReceiverProvider,
      Provider<Settings> settingsProvider,
      Provider<EventBus> globalEventBusProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.internetReceiverProvider = internetReceiverProvider;
    this.settingsProvider = settingsProvider;
    this.globalEventBusProvider = globalEventBusProvider;
  }

  @Override
  public void injectMembers(AbstractRootAppCompatActivity instance) {
    // Fields are filled in a fixed order: authentication manager, internet receiver, settings,
    // then the global event bus. Each get() runs just before its setter, so if a provider throws,
    // the fields assigned before it keep their new values and the ones after it are left
    // untouched.
    setAuthenticationManager(instance, authenticationManagerProvider.get());
    setInternetReceiver(instance, internetReceiverProvider.get());
    setSettings(instance, settingsProvider.get());
    setGlobalEventBus(instance, globalEventBusProvider.get());
  }

  /**
   * Each setter overwrites its field unconditionally, even with null.
   */
  public static void setAuthenticationManager(AbstractRootAppCompatActivity instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  /**
   * Only stores the receiver; nothing here registers it with the system.
   */
  public static void setInternetReceiver(AbstractRootAppCompatActivity instance,
      InternetConnectivityBroadcastReceiver internetReceiver) {
    instance.internetReceiver = internetReceiver;
  }

  public static void setSettings(AbstractRootAppCompatActivity instance, Settings settings) {
    instance.settings = settings;
  }

  /**
   * When this provider is backed by PlatformModule.provideEventBus, the value is the process-wide
   * EventBus.getDefault() instance, which other injected classes share.
   */
  public static void setGlobalEventBus(AbstractRootAppCompatActivity instance,
      EventBus globalEventBus) {
    instance.globalEventBus = globalEventBus;
  }
}
