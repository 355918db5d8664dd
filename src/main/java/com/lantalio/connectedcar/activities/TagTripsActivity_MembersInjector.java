/*
 * Injects settings, an analytics tracker and the top-level state coordinator into a
 * TagTripsActivity. The constructor records one provider per dependency, and injectMembers asks
 * each one for an instance in that order. Each instance is assigned through the matching public
 * static setter. The setters accept any value, including null, and only assign it.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;

import javax.inject.Provider;

public final class TagTripsActivity_MembersInjector implements dagger.MembersInjector<TagTripsActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Tracker> analyticsHelperProvider;

  /**
   * Several screens receive the same ToplevelCoordinator type; whether they share one instance is
   * up to this provider.
   */
  private final Provider<ToplevelCoordinator> stateCoordinatorProvider;

  public TagTripsActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<Tracker> analyticsHelperProvider,
      Provider<ToplevelCoordinator> stateCoordinatorProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.stateCoordinatorProvider = stateCoordinatorProvider;
  }

  @Override
  public void injectMembers(TagTripsActivity instance) {
    injectSettings(instance, settingsProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectStateCoordinator(instance, stateCoordinatorProvider.get());
  }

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
