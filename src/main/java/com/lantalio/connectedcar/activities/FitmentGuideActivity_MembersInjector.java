/*
 * Fills the five dependencies a FitmentGuideActivity reads: a background runner, an analytics
 * tracker, a device query, the fitment guide repository and a vehicle repository. The constructor
 * stores one provider per dependency, and injectMembers resolves them in that fixed order. Each
 * result goes to a public static setter that assigns the field directly, so the activity's fields
 * must be visible to this package. Other code can use a single setter to fill one field without
 * going through the providers.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.FitmentGuideRepository;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

import javax.inject.Provider;

public final class FitmentGuideActivity_MembersInjector implements dagger.MembersInjector<FitmentGuideActivity> {
  private final Provider<AsyncRunner> executorProvider;

  private final Provider<Tracker> analyticsHelperProvider;

  /**
   * Provides the DeviceQuery that is stored in the field named query, which is separate from the
   * vehicleQuery and fitmentQuery fields.
   */
  private final Provider<DeviceQuery> queryProvider;

  private final Provider<FitmentGuideRepository> fitmentQueryProvider;

  private final Provider<VehicleRepository> vehicleQueryProvider;

  public FitmentGuideActivity_MembersInjector(
      Provider<AsyncRunner> executorProvider,
      Provider<Tracker> analyticsHelperProvider,
      Provider<DeviceQuery> queryProvider,
      Provider<FitmentGuideRepository> fitmentQueryProvider,
      Provider<VehicleRepository> vehicleQueryProvider) {
    this.executorProvider = executorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.queryProvider = queryProvider;
    this.fitmentQueryProvider = fitmentQueryProvider;
    this.vehicleQueryProvider = vehicleQueryProvider;
  }

  /**
   * Each call makes five get() calls, one per provider. If any of them throws, the sequence stops
   * and the later fields keep their previous values.
   */
  @Override
  public void injectMembers(FitmentGuideActivity instance) {
    injectExecutor(instance, executorProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectQuery(instance, queryProvider.get());
    injectFitmentQuery(instance, fitmentQueryProvider.get());
    injectVehicleQuery(instance, vehicleQueryProvider.get());
  }

  public static void injectExecutor(FitmentGuideActivity fitmentGuideActivity, AsyncRunner executor) {
    fitmentGuideActivity.executor = executor;
  }

  public static void injectAnalyticsHelper(FitmentGuideActivity fitmentGuideActivity, Tracker analyticsHelper) {
    fitmentGuideActivity.analyticsHelper = analyticsHelper;
  }

  public static void injectQuery(FitmentGuideActivity fitmentGuideActivity, DeviceQuery query) {
    fitmentGuideActivity.query = query;
  }

  public static void injectFitmentQuery(FitmentGuideActivity fitmentGuideActivity, FitmentGuideRepository fitmentQuery) {
    fitmentGuideActivity.fitmentQuery = fitmentQuery;
  }

  public static void injectVehicleQuery(FitmentGuideActivity fitmentGuideActivity, VehicleRepository vehicleQuery) {
    fitmentGuideActivity.vehicleQuery = vehicleQuery;
  }

}
