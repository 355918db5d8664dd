package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;

public final class FnolActivity_MembersInjector implements dagger.MembersInjector<FnolActivity> {

  public static void injectAnalyticsHelper(FnolActivity fnolActivity, Tracker analyticsHelper) {
    fnolActivity.analyticsHelper = analyticsHelper;
  }

  public static void injectStateCoordinator(FnolActivity fnolActivity, ToplevelCoordinator stateCoordinator) {
    fnolActivity.stateCoordinator = stateCoordinator;
  }
}
