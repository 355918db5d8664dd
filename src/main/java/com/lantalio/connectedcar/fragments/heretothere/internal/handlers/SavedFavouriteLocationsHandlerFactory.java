/*
 * Builds SavedFavouriteLocationsHandler instances for dependency injection, each get() creating a
 * fresh handler and handing it a FavouriteLocationQuery taken from the provider at call time, so
 * every handler gets its own provider lookup.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;

public final class SavedFavouriteLocationsHandlerFactory implements dagger.internal.Factory<SavedFavouriteLocationsHandler> {
  private javax.inject.Provider<FavouriteLocationQuery> favouriteLocationQueryProvider;

  public SavedFavouriteLocationsHandlerFactory(
      javax.inject.Provider<FavouriteLocationQuery> favouriteLocationQueryProvider) {
    this.favouriteLocationQueryProvider = favouriteLocationQueryProvider;
  }

  /**
   * Creates a handler without its query injected; injection must follow before the handler is
   * used.
   */
  public static SavedFavouriteLocationsHandler newInstance() {
    return new SavedFavouriteLocationsHandler();
  }

  public SavedFavouriteLocationsHandler createInstance() {
    SavedFavouriteLocationsHandler instance = new SavedFavouriteLocationsHandler();
    // The query is fetched from the provider here, once per created handler, rather than once in
    // the constructor.
    SavedFavouriteLocationsHandler_MembersInjector.injectFavouriteLocationQuery(instance, favouriteLocationQueryProvider.get());
    return instance;
  }

  @Override
  public SavedFavouriteLocationsHandler get() {
    return this.createInstance();
  }
}
