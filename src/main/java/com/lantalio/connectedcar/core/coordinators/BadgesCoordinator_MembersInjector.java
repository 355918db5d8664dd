package com.lantalio.connectedcar.core.coordinators;

import com.lantalio.connectedcar.data.queries.BadgesQueries;

public final class BadgesCoordinator_MembersInjector implements dagger.MembersInjector<BadgesCoordinator> {
  public static void injectQueries(BadgesCoordinator instance, BadgesQueries queries) {  
    instance.queries = queries;
  }
}
