/*
 * Fills two fields of a VehicleDataHandler: fuelLevelQuery gets a VehicleRepository and
 * faultsQuery gets a VehicleQuery. Each comes from its own provider, captured in the constructor.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.data.queries.VehicleQuery;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

import javax.inject.Provider;

public final class VehicleDataHandler_MembersInjector implements dagger.MembersInjector<VehicleDataHandler> {
  private final Provider<VehicleRepository> fuelLevelQueryProvider;

  private final Provider<VehicleQuery> faultsQueryProvider;

  /**
   * The two providers have different element types, so passing them in the wrong order does not
   * compile.
   */
  public VehicleDataHandler_MembersInjector(
      Provider<VehicleRepository> fuelLevelQueryProvider,
      Provider<VehicleQuery> faultsQueryProvider) {
    this.fuelLevelQueryProvider = fuelLevelQueryProvider;
    this.faultsQueryProvider = faultsQueryProvider;
  }

  /**
   * Sets fuelLevelQuery before faultsQuery. If the first provider throws, neither field changes.
   */
  @Override
  public void injectMembers(VehicleDataHandler instance) {
    injectFuelLevelQuery(instance, fuelLevelQueryProvider.get());
    injectFaultsQuery(instance, faultsQueryProvider.get());
  }

  public static void injectFuelLevelQuery(VehicleDataHandler instance, VehicleRepository fuelLevelQuery) {
    instance.fuelLevelQuery = fuelLevelQuery;
  }

  public static void injectFaultsQuery(VehicleDataHandler instance, VehicleQuery faultsQuery) {
    instance.faultsQuery = faultsQuery;
  }
}
