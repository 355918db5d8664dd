package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.maps.FaultCodeMaps;
import com.lantalio.connectedcar.data.queries.VehicleRepository;

public final class FaultDetailActivity_MembersInjector implements dagger.MembersInjector<FaultDetailActivity> {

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
