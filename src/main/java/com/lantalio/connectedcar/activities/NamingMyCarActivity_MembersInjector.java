package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;

public final class NamingMyCarActivity_MembersInjector implements dagger.MembersInjector<NamingMyCarActivity> {

  public static void injectStateCoordinator(NamingMyCarActivity namingMyCarActivity, ToplevelCoordinator stateCoordinator) {
    namingMyCarActivity.stateCoordinator = stateCoordinator;
  }

  public static void injectAnalyticsHelper(NamingMyCarActivity namingMyCarActivity, Tracker analyticsHelper) {
    namingMyCarActivity.analyticsHelper = analyticsHelper;
  }
}
