/*
 * Gives a NamingMyCarActivity its top-level state coordinator and analytics tracker. The
 * constructor takes the two providers in that order, and injectMembers fetches from both in the
 * same order. It stores the results through the static setters, which only assign the fields.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;

import javax.inject.Provider;

public final class NamingMyCarActivity_MembersInjector implements dagger.MembersInjector<NamingMyCarActivity> {
  /**
   * The constructor takes the coordinator provider first, the reverse of
   * FnolActivity_MembersInjector. Because the two Provider types differ, a call with the arguments
   * swapped does not compile.
   */
  private final Provider<ToplevelCoordinator> stateCoordinatorProvider;

  private final Provider<Tracker> analyticsHelperProvider;

  public NamingMyCarActivity_MembersInjector(
      Provider<ToplevelCoordinator> stateCoordinatorProvider,
      Provider<Tracker> analyticsHelperProvider) {
    this.stateCoordinatorProvider = stateCoordinatorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(NamingMyCarActivity instance) {
    injectStateCoordinator(instance, stateCoordinatorProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectStateCoordinator(NamingMyCarActivity namingMyCarActivity, ToplevelCoordinator stateCoordinator) {
    namingMyCarActivity.stateCoordinator = stateCoordinator;
  }

  public static void injectAnalyticsHelper(NamingMyCarActivity namingMyCarActivity, Tracker analyticsHelper) {
    namingMyCarActivity.analyticsHelper = analyticsHelper;
  }
}
