/*
 * Static helpers that put a UnitConverter, a VehicleRepository and an EventBus into an
 * UpdateOdometerFragment. They assign its fields directly, one field per method, and can be called
 * in any order.
 */
package com.lantalio.connectedcar.fragments.odometer;

import dagger.MembersInjector;

import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.units.UnitConverter;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class UpdateOdometerFragment_MembersInjector implements MembersInjector<UpdateOdometerFragment> {
  private final Provider<UnitConverter> dataServiceProvider;

  private final Provider<VehicleRepository> odometerQueryProvider;

  private final Provider<EventBus> eventBusProvider;

  public UpdateOdometerFragment_MembersInjector(
      Provider<UnitConverter> dataServiceProvider,
      Provider<VehicleRepository> odometerQueryProvider,
      Provider<EventBus> eventBusProvider) {
    this.dataServiceProvider = dataServiceProvider;
    this.odometerQueryProvider = odometerQueryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(UpdateOdometerFragment instance) {
    injectDataService(instance, dataServiceProvider.get());
    injectOdometerQuery(instance, odometerQueryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Despite the method and parameter names, the UnitConverter is stored in odometerConverter.
   */
  public static void injectDataService(UpdateOdometerFragment instance,
      UnitConverter dataService) {
    instance.odometerConverter = dataService;
  }

  /**
   * Stores the VehicleRepository in the fragment's vehicleQuery field.
   */
  public static void injectOdometerQuery(UpdateOdometerFragment instance,
      VehicleRepository vehicleQuery) {
    instance.vehicleQuery = vehicleQuery;
  }

  public static void injectEventBus(UpdateOdometerFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
