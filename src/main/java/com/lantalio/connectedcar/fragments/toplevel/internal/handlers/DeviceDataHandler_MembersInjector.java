/*
 * Fills the four fields a DeviceDataHandler holds: a Settings, a DeviceQuery, a DriverIdQuery and
 * an EventBus. The constructor keeps one provider for each. injectMembers draws from them in that
 * order and passes each value to its static setter.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class DeviceDataHandler_MembersInjector
implements dagger.MembersInjector<DeviceDataHandler>
{
  private final Provider<Settings> settingsProvider;

  private final Provider<DeviceQuery> deviceQueryProvider;

  /**
   * Supplies the DriverIdQuery that ends up in the handler's fnolQuery field.
   */
  private final Provider<DriverIdQuery> fnolQueryProvider;

  private final Provider<EventBus> eventBusProvider;

  public DeviceDataHandler_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<DeviceQuery> deviceQueryProvider,
      Provider<DriverIdQuery> fnolQueryProvider,
      Provider<EventBus> eventBusProvider) {
    this.settingsProvider = settingsProvider;
    this.deviceQueryProvider = deviceQueryProvider;
    this.fnolQueryProvider = fnolQueryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call fetches values from all four providers. A failing get() stops the sequence: for
   * example, a throw from the DriverIdQuery provider leaves settings and deviceQuery set but
   * fnolQuery and eventBus unchanged.
   */
  @Override
  public void injectMembers(DeviceDataHandler instance) {
    injectSettings(instance, settingsProvider.get());
    injectDeviceQuery(instance, deviceQueryProvider.get());
    injectFnolQuery(instance, fnolQueryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectSettings(DeviceDataHandler object, Settings settings) {
    object.settings = settings;
  }

  public static void injectDeviceQuery(DeviceDataHandler object,
      DeviceQuery deviceQuery) {
    object.deviceQuery = deviceQuery;
  }

  public static void injectFnolQuery(DeviceDataHandler object, DriverIdQuery fnolQuery) {
    object.fnolQuery = fnolQuery;
  }

  /**
   * Only stores the bus; it does not register the handler as a subscriber.
   */
  public static void injectEventBus(DeviceDataHandler object, EventBus eventBus) {
    object.eventBus = eventBus;
  }
}
