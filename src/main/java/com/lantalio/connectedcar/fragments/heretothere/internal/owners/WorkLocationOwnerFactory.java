/*
 * A Dagger Factory for WorkLocationOwner: get builds a new instance and injects a provided
 * ActivityContext as its formatter.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import com.lantalio.connectedcar.ui.ActivityContext;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkLocationOwnerFactory implements Factory<WorkLocationOwner> {
  private Provider<ActivityContext> formatterProvider;

  public WorkLocationOwnerFactory(Provider<ActivityContext> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  public static WorkLocationOwner create() {
    // Returns an owner with no formatter injected.
    return new WorkLocationOwner();
  }

  @Override
  public WorkLocationOwner get() {
    WorkLocationOwner instance = new WorkLocationOwner();
    // Injection goes through FavouriteLocationOwner_MembersInjector.
    FavouriteLocationOwner_MembersInjector.injectFormatter(instance, formatterProvider.get());
    return instance;
  }
}
