package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;

public final class SavedFavouriteLocationsHandler_MembersInjector implements dagger.MembersInjector<SavedFavouriteLocationsHandler> {

  public static void injectFavouriteLocationQuery(SavedFavouriteLocationsHandler instance, FavouriteLocationQuery favouriteLocationQuery) {
    instance.favouriteLocationQuery = favouriteLocationQuery;
  }
}
