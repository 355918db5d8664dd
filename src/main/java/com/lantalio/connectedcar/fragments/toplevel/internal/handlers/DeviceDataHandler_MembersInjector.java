package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;

import org.greenrobot.eventbus.EventBus;

public final class DeviceDataHandler_MembersInjector
implements dagger.MembersInjector<DeviceDataHandler>
{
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

  public static void injectEventBus(DeviceDataHandler object, EventBus eventBus) {
    object.eventBus = eventBus;
  }
}
