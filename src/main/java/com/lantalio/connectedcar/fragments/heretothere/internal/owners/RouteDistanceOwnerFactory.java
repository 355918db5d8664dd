/*
 * A Dagger Factory for RouteDistanceOwner: get builds a new owner and injects an ActivityContext
 * from the provider as its formatter.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import com.lantalio.connectedcar.ui.ActivityContext;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteDistanceOwnerFactory implements Factory<RouteDistanceOwner> {
  private Provider<ActivityContext> formatterProvider;

  public RouteDistanceOwnerFactory(Provider<ActivityContext> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  public static RouteDistanceOwner create() {
    // Returns an owner with no formatter injected.
    return new RouteDistanceOwner();
  }

  @Override
  public RouteDistanceOwner get() {
    RouteDistanceOwner instance = new RouteDistanceOwner();
    // Injects the formatter before the owner is handed out, so it is set before bind.
    RouteDistanceOwner_MembersInjector.injectFormatter(instance, formatterProvider.get());
    return instance;
  }
}
