package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;

public final class UpdateOdometerActivity_MembersInjector implements dagger.MembersInjector<UpdateOdometerActivity> {

  public static void injectAnalyticsHelper(UpdateOdometerActivity updateOdometerActivity, Tracker analyticsHelper) {
    updateOdometerActivity.analyticsHelper = analyticsHelper;
  }

  public static void injectStateCoordinator(UpdateOdometerActivity updateOdometerActivity, ToplevelCoordinator stateCoordinator) {
    updateOdometerActivity.stateCoordinator = stateCoordinator;
  }
}
