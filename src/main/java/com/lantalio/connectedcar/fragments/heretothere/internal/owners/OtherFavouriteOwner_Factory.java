/*
 * Builds OtherFavouriteOwner instances for Dagger: get creates an owner and injects its formatter
 * from the ActivityContext, while newInstance returns a bare owner with nothing injected.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import com.lantalio.connectedcar.ui.ActivityContext;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OtherFavouriteOwner_Factory implements Factory<OtherFavouriteOwner> {
    private Provider<ActivityContext> contextProvider;

    public OtherFavouriteOwner_Factory(Provider<ActivityContext> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static OtherFavouriteOwner newInstance() {
        return new OtherFavouriteOwner();
    }

    @Override
    public OtherFavouriteOwner get() {
        OtherFavouriteOwner instance = new OtherFavouriteOwner();
        // The context is taken from the provider on each get call rather than once in the
        // constructor.
        FavouriteLocationOwner_MembersInjector.injectFormatter(instance, contextProvider.get());
        return instance;
    }

}
