package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.FitmentGuideRepository;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

public final class FitmentGuideActivity_MembersInjector implements dagger.MembersInjector<FitmentGuideActivity> {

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
