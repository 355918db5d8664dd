/*
 * Fills a FavouriteLocationQuery's executor field with an AsyncRunner from the provider. The
 * static method sets the same field without an injector instance.
 */
package com.lantalio.connectedcar.data.queries;

import com.lantalio.connectedcar.core.core.AsyncRunner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteLocationQuery_MembersInjector
    implements MembersInjector<FavouriteLocationQuery> {
  private final Provider<AsyncRunner> schedulerProvider;

  public FavouriteLocationQuery_MembersInjector(Provider<AsyncRunner> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public void injectMembers(FavouriteLocationQuery instance) {
    // Asks the provider on each call, so whether queries share one runner depends on its binding.
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectScheduler(
      FavouriteLocationQuery instance, AsyncRunner scheduler) {
    instance.executor = scheduler;
  }
}
