/*
 * Builds DeviceDataHandler instances for a dependency-injection graph by pulling one value from
 * each of four providers on every newInstance() call, which get() delegates to.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;

import org.greenrobot.eventbus.EventBus;

public final class DeviceDataHandlerFactory implements dagger.internal.Factory<DeviceDataHandler>
{
  private javax.inject.Provider<DeviceQuery> deviceQueryProvider;

  private javax.inject.Provider<DriverIdQuery> fnolQueryProvider;

  private javax.inject.Provider<Settings> settingsProvider;

  private javax.inject.Provider<EventBus> eventBusProvider;

  public DeviceDataHandlerFactory(
      javax.inject.Provider<DeviceQuery> deviceQueryProvider,
      javax.inject.Provider<DriverIdQuery> fnolQueryProvider,
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    this.deviceQueryProvider = deviceQueryProvider;
    this.fnolQueryProvider = fnolQueryProvider;
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call creates a new handler and calls every provider again, so whether instances are
   * shared depends on how the providers are scoped.
   */
  public DeviceDataHandler newInstance() {
    DeviceDataHandler object = new DeviceDataHandler();
    DeviceDataHandler_MembersInjector.injectDeviceQuery(object, deviceQueryProvider.get());
    DeviceDataHandler_MembersInjector.injectFnolQuery(object, fnolQueryProvider.get());
    DeviceDataHandler_MembersInjector.injectSettings(object, settingsProvider.get());
    // The handler posts FNOL changes on this bus, which is separate from the bus passed to its
    // attach().
    DeviceDataHandler_MembersInjector.injectEventBus(object, eventBusProvider.get());
    return object;
  }

  @Override
  public DeviceDataHandler get() {
    return newInstance();
  }

  /**
   * The returned handler has its queries, settings and bus left null.
   */
  public static DeviceDataHandler create() {
    return new DeviceDataHandler();
  }
}
