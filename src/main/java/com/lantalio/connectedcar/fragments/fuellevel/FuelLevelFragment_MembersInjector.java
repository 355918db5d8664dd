/*
 * Static setters that store the analytics tracker, vehicle repository and snackbar owner into
 * FuelLevelFragment's protected fields, each one a single assignment with no checks.
 */
package com.lantalio.connectedcar.fragments.fuellevel;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import javax.inject.Provider;

public final class FuelLevelFragment_MembersInjector implements dagger.MembersInjector<FuelLevelFragment> {
  private final Provider<Tracker> analyticsProvider;

  private final Provider<VehicleRepository> vehicleQueryProvider;

  private final Provider<SnackbarOwner> uiControllerProvider;

  public FuelLevelFragment_MembersInjector(
      Provider<Tracker> analyticsProvider,
      Provider<VehicleRepository> vehicleQueryProvider,
      Provider<SnackbarOwner> uiControllerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.vehicleQueryProvider = vehicleQueryProvider;
    this.uiControllerProvider = uiControllerProvider;
  }

  @Override
  public void injectMembers(FuelLevelFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectVehicleQuery(instance, vehicleQueryProvider.get());
    injectUiController(instance, uiControllerProvider.get());
  }

  /**
   * These must run before onViewCreated, whose refresh calls vehicleQuery, and before onResume and
   * onPause, which use analytics and uiController without null checks.
   */
  public static void injectAnalytics(FuelLevelFragment instance, Tracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectVehicleQuery(FuelLevelFragment instance, VehicleRepository vehicleQuery) {
    instance.vehicleQuery = vehicleQuery;
  }

  public static void injectUiController(FuelLevelFragment instance, SnackbarOwner uiController) {
    instance.uiController = uiController;
  }
}
