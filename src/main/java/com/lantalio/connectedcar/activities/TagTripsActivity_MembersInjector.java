package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;

public final class TagTripsActivity_MembersInjector implements dagger.MembersInjector<TagTripsActivity> {

  public static void injectSettings(TagTripsActivity tagTripsActivity, Settings settings) {
    tagTripsActivity.settings = settings;
  }

  public static void injectAnalyticsHelper(TagTripsActivity tagTripsActivity, Tracker analyticsHelper) {
    tagTripsActivity.analyticsHelper = analyticsHelper;
  }

  public static void injectStateCoordinator(TagTripsActivity tagTripsActivity, ToplevelCoordinator stateCoordinator) {
    tagTripsActivity.stateCoordinator = stateCoordinator;
  }
}
