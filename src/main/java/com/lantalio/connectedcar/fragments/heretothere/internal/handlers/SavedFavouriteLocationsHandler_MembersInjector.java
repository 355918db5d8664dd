/*
 * Gives a SavedFavouriteLocationsHandler its FavouriteLocationQuery: injectMembers pulls one from
 * the provider stored by the constructor and passes it to the static helper, which assigns the
 * handler's field directly.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;

import javax.inject.Provider;

public final class SavedFavouriteLocationsHandler_MembersInjector implements dagger.MembersInjector<SavedFavouriteLocationsHandler> {
  private final Provider<FavouriteLocationQuery> favouriteLocationQueryProvider;

  public SavedFavouriteLocationsHandler_MembersInjector(Provider<FavouriteLocationQuery> favouriteLocationQueryProvider) {
    this.favouriteLocationQueryProvider = favouriteLocationQueryProvider;
  }

  @Override
  public void injectMembers(SavedFavouriteLocationsHandler instance) {
    // The provider is asked on every call, so injecting the same handler twice replaces the
    // earlier query.
    injectFavouriteLocationQuery(instance, favouriteLocationQueryProvider.get());
  }

  public static void injectFavouriteLocationQuery(SavedFavouriteLocationsHandler instance, FavouriteLocationQuery favouriteLocationQuery) {
    instance.favouriteLocationQuery = favouriteLocationQuery;
  }
}
