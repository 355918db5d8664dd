/*
 * Gives a BadgesCoordinator its BadgesQuery: injectMembers asks the provider for one on each call,
 * and injectQueries stores whatever it is passed in the coordinator's queries field.
 */
package com.lantalio.connectedcar.core.coordinators;

import com.lantalio.connectedcar.data.queries.BadgesQuery;

import javax.inject.Provider;

public final class BadgesCoordinator_MembersInjector implements dagger.MembersInjector<BadgesCoordinator> {
  private final Provider<BadgesQuery> queriesProvider;

  public BadgesCoordinator_MembersInjector(Provider<BadgesQuery> queriesProvider) {
    this.queriesProvider = queriesProvider;
  }

  @Override
  public void injectMembers(BadgesCoordinator instance) {
    injectQueries(instance, queriesProvider.get());
  }

  public static void injectQueries(BadgesCoordinator instance, BadgesQuery queries) {  
    instance.queries = queries;
  }
}
