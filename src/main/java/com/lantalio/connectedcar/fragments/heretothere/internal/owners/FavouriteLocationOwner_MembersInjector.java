/*
 * Writes an ActivityContext into a HereToThereFavouriteOwner's formatter field, taking it from the
 * provider passed to the constructor each time injectMembers runs.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import com.lantalio.connectedcar.ui.ActivityContext;

import javax.inject.Provider;

public final class FavouriteLocationOwner_MembersInjector implements dagger.MembersInjector<HereToThereFavouriteOwner> {
    private final Provider<ActivityContext> formatterProvider;

    public FavouriteLocationOwner_MembersInjector(Provider<ActivityContext> formatterProvider) {
        this.formatterProvider = formatterProvider;
    }

    @Override
    public void injectMembers(HereToThereFavouriteOwner instance) {
        injectFormatter(instance, formatterProvider.get());
    }

    /**
     * The field named formatter receives the ActivityContext as given; no conversion happens here.
     */
    public static void injectFormatter(HereToThereFavouriteOwner instance, ActivityContext formatter) {
        instance.formatter = formatter;
    }
}
