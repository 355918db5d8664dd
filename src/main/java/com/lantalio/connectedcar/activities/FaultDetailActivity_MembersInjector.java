/*
 * Wires a FaultDetailActivity with a vehicle repository, fault code maps and an analytics tracker.
 * The constructor only stores the three providers, and nothing is fetched until injectMembers
 * runs. injectMembers calls get() on the providers in order (repository, maps, tracker) and
 * assigns the results through the static setters. Calling injectMembers again asks the providers
 * again and overwrites the fields.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.maps.FaultCodeMaps;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

import javax.inject.Provider;

public final class FaultDetailActivity_MembersInjector implements dagger.MembersInjector<FaultDetailActivity> {
  private final Provider<VehicleRepository> queryProvider;

  private final Provider<FaultCodeMaps> faultMapsProvider;

  private final Provider<Tracker> analyticsHelperProvider;

  public FaultDetailActivity_MembersInjector(
      Provider<VehicleRepository> queryProvider,
      Provider<FaultCodeMaps> faultMapsProvider,
      Provider<Tracker> analyticsHelperProvider) {
    this.queryProvider = queryProvider;
    this.faultMapsProvider = faultMapsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(FaultDetailActivity instance) {
    // The assignments run one after another, so if a provider's get() throws, the fields after it
    // stay unset.
    injectQuery(instance, queryProvider.get());
    injectFaultMaps(instance, faultMapsProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectQuery(FaultDetailActivity faultDetailActivity, VehicleRepository query) {
  faultDetailActivity.query = query;
  }

  public static void injectFaultMaps(FaultDetailActivity faultDetailActivity, FaultCodeMaps faultMaps) {
    faultDetailActivity.faultMaps = faultMaps;
  }
  public static void injectAnalyticsHelper(FaultDetailActivity faultDetailActivity, Tracker analyticsHelper) {
    faultDetailActivity.analyticsHelper = analyticsHelper;
  }

}
