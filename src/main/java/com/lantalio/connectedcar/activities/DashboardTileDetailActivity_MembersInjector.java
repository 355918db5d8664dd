/*
 * Supplies a DashboardTileDetailActivity with its device and vehicle data sources. The constructor
 * keeps two providers, and injectMembers asks each for one instance and writes it into the
 * matching field, device query first. Each static setter assigns one field and can be called on
 * its own; a null instance throws NullPointerException on the assignment.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

import javax.inject.Provider;

public final class DashboardTileDetailActivity_MembersInjector 
implements dagger.MembersInjector<DashboardTileDetailActivity> {
  private final Provider<DeviceQuery> deviceQueryProvider;

  private final Provider<VehicleRepository> queryProvider;

  public DashboardTileDetailActivity_MembersInjector(
      Provider<DeviceQuery> deviceQueryProvider,
      Provider<VehicleRepository> queryProvider) {
    this.deviceQueryProvider = deviceQueryProvider;
    this.queryProvider = queryProvider;
  }

  @Override
  public void injectMembers(DashboardTileDetailActivity instance) {
    injectDeviceQuery(instance, deviceQueryProvider.get());
    injectQuery(instance, queryProvider.get());
  }

  public static void injectDeviceQuery(
      DashboardTileDetailActivity instance, DeviceQuery deviceQuery) {
    instance.deviceQuery = deviceQuery;
  }
  

  public static void injectQuery(
      DashboardTileDetailActivity instance, VehicleRepository query) {
    instance.query = query;
  }
}
