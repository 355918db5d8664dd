package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.queries.VehicleQuery;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

public final class VehicleDataHandler_MembersInjector implements dagger.MembersInjector<VehicleDataHandler> {
  public static void injectFuelLevelQuery(VehicleDataHandler instance, VehicleRepository fuelLevelQuery) {
    instance.fuelLevelQuery = fuelLevelQuery;
  }

  public static void injectFaultsQuery(VehicleDataHandler instance, VehicleQuery faultsQuery) {
    instance.faultsQuery = faultsQuery;
  }
}
