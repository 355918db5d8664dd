package com.lantalio.connectedcar.data.queries;

import com.lantalio.connectedcar.core.core.AsyncRunner;

import dagger.MembersInjector;

public final class FavouriteLocationQuery_MembersInjector
    implements MembersInjector<FavouriteLocationQuery> {
  public static void injectScheduler(
      FavouriteLocationQuery instance, AsyncRunner scheduler) {
    instance.executor = scheduler;
  }
}
