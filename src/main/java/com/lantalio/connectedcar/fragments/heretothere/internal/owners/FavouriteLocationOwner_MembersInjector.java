package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import com.lantalio.connectedcar.ui.ActivityContext;

public final class FavouriteLocationOwner_MembersInjector implements dagger.MembersInjector<HereToThereFavouriteOwner> {

    public static void injectFormatter(HereToThereFavouriteOwner instance, ActivityContext formatter) {
        instance.formatter = formatter;
    }
}
