package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;

import org.greenrobot.eventbus.EventBus;

public final class DeviceDataHandlerFactory implements b.a.b_2<DeviceDataHandler>
{
  private javax.a.a_2<DeviceQuery> deviceQueryProvider;

  private javax.a.a_2<DriverIdQuery> fnolQueryProvider;

  private javax.a.a_2<Settings> settingsProvider;

  private javax.a.a_2<EventBus> eventBusProvider;

  public DeviceDataHandler newInstance() {
    DeviceDataHandler object = new DeviceDataHandler();
    DeviceDataHandlerMembersInjector.injectDeviceQuery(object, deviceQueryProvider.get());
    DeviceDataHandlerMembersInjector.injectFnolQuery(object, fnolQueryProvider.get());
    DeviceDataHandlerMembersInjector.injectSettings(object, settingsProvider.get());
    DeviceDataHandlerMembersInjector.injectEventBus(object, eventBusProvider.get());
    return object;
  }

  @Override
  public DeviceDataHandler get() {
    return newInstance();
  }

  public static DeviceDataHandler create() {
    return new DeviceDataHandler();
  }
}
