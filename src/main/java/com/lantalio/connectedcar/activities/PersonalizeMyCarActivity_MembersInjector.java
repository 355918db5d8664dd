/*
 * Wires a PersonalizeMyCarActivity with the top-level state coordinator and an analytics tracker,
 * in the same shape as the naming screen's injector. The providers are kept from the constructor,
 * resolved in order by injectMembers, and assigned by static setters.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;

import javax.inject.Provider;

public final class PersonalizeMyCarActivity_MembersInjector implements dagger.MembersInjector<PersonalizeMyCarActivity> {
  private final Provider<ToplevelCoordinator> stateCoordinatorProvider;

  private final Provider<Tracker> analyticsHelperProvider;

  public PersonalizeMyCarActivity_MembersInjector(
      Provider<ToplevelCoordinator> stateCoordinatorProvider,
      Provider<Tracker> analyticsHelperProvider) {
    this.stateCoordinatorProvider = stateCoordinatorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(PersonalizeMyCarActivity instance) {
    // The coordinator is fetched and set before the tracker, so if its provider fails, the tracker
    // field is left unset.
    injectStateCoordinator(instance, stateCoordinatorProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectStateCoordinator(PersonalizeMyCarActivity personalizeMyCarActivity, ToplevelCoordinator stateCoordinator) {
    personalizeMyCarActivity.stateCoordinator = stateCoordinator;
  }

  public static void injectAnalyticsHelper(PersonalizeMyCarActivity personalizeMyCarActivity, Tracker analyticsHelper) {
    personalizeMyCarActivity.analyticsHelper = analyticsHelper;
  }
}
