/*
 * Dagger factory that builds FavouriteLocationQuery objects and, in get(), injects an AsyncRunner
 * from the held provider as the scheduler through the members injector.
 */
package com.lantalio.connectedcar.data.queries;

import com.lantalio.connectedcar.core.core.AsyncRunner;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavouriteLocationQueryFactory implements Factory<FavouriteLocationQuery> {
  private Provider<AsyncRunner> query;

  public FavouriteLocationQueryFactory(Provider<AsyncRunner> query) {
    this.query = query;
  }

  public static FavouriteLocationQuery create() {
    return new FavouriteLocationQuery();
  }

  @Override
  public FavouriteLocationQuery get() {
    FavouriteLocationQuery instance = new FavouriteLocationQuery();
    // The provider is asked again on every get() call, so each instance gets whatever runner the
    // provider supplies at that moment.
    FavouriteLocationQuery_MembersInjector.injectScheduler(instance, query.get());
    return instance;
  }
}
