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

public final class UpdateOdometerFragment_MembersInjector implements MembersInjector<UpdateOdometerFragment> {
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
