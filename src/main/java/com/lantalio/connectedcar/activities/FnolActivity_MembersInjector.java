/*
 * Gives an FnolActivity its analytics tracker and its top-level state coordinator. injectMembers
 * pulls one value from each stored provider, tracker first, and writes it through the matching
 * static setter. The setters only assign, so whatever the providers return, including null, is
 * what the activity receives.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;

import javax.inject.Provider;

public final class FnolActivity_MembersInjector implements dagger.MembersInjector<FnolActivity> {
  private final Provider<Tracker> analyticsHelperProvider;

  private final Provider<ToplevelCoordinator> stateCoordinatorProvider;

  public FnolActivity_MembersInjector(
      Provider<Tracker> analyticsHelperProvider,
      Provider<ToplevelCoordinator> stateCoordinatorProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.stateCoordinatorProvider = stateCoordinatorProvider;
  }

  @Override
  public void injectMembers(FnolActivity instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectStateCoordinator(instance, stateCoordinatorProvider.get());
  }

  public static void injectAnalyticsHelper(FnolActivity fnolActivity, Tracker analyticsHelper) {
    fnolActivity.analyticsHelper = analyticsHelper;
  }

  public static void injectStateCoordinator(FnolActivity fnolActivity, ToplevelCoordinator stateCoordinator) {
    fnolActivity.stateCoordinator = stateCoordinator;
  }
}
