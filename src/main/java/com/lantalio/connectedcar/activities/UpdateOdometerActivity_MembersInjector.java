/*
 * Gives an UpdateOdometerActivity its analytics tracker and top-level state coordinator. The
 * constructor keeps both providers, and injectMembers fetches the tracker first, then the
 * coordinator. Each value is stored through a public static setter that just assigns the field, so
 * a repeated call replaces both values.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;

import javax.inject.Provider;

public final class UpdateOdometerActivity_MembersInjector implements dagger.MembersInjector<UpdateOdometerActivity> {
  private final Provider<Tracker> analyticsHelperProvider;

  private final Provider<ToplevelCoordinator> stateCoordinatorProvider;

  public UpdateOdometerActivity_MembersInjector(
      Provider<Tracker> analyticsHelperProvider,
      Provider<ToplevelCoordinator> stateCoordinatorProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.stateCoordinatorProvider = stateCoordinatorProvider;
  }

  @Override
  public void injectMembers(UpdateOdometerActivity instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectStateCoordinator(instance, stateCoordinatorProvider.get());
  }

  public static void injectAnalyticsHelper(UpdateOdometerActivity updateOdometerActivity, Tracker analyticsHelper) {
    updateOdometerActivity.analyticsHelper = analyticsHelper;
  }

  /**
   * Can also be used alone to swap the coordinator on an existing activity.
   */
  public static void injectStateCoordinator(UpdateOdometerActivity updateOdometerActivity, ToplevelCoordinator stateCoordinator) {
    updateOdometerActivity.stateCoordinator = stateCoordinator;
  }
}
