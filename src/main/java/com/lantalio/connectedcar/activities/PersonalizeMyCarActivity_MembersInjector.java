package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;

public final class PersonalizeMyCarActivity_MembersInjector implements dagger.MembersInjector<PersonalizeMyCarActivity> {

  public static void injectStateCoordinator(PersonalizeMyCarActivity personalizeMyCarActivity, ToplevelCoordinator stateCoordinator) {
    personalizeMyCarActivity.stateCoordinator = stateCoordinator;
  }

  public static void injectAnalyticsHelper(PersonalizeMyCarActivity personalizeMyCarActivity, Tracker analyticsHelper) {
    personalizeMyCarActivity.analyticsHelper = analyticsHelper;
  }
}
