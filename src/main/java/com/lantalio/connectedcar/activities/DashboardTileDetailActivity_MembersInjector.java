package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

public final class DashboardTileDetailActivity_MembersInjector 
implements dagger.MembersInjector<DashboardTileDetailActivity> {


  public static void injectDeviceQuery(
      DashboardTileDetailActivity instance, DeviceQuery deviceQuery) {
    instance.deviceQuery = deviceQuery;
  }
  

  public static void injectQuery(
      DashboardTileDetailActivity instance, VehicleRepository query) {
    instance.query = query;
  }
}
