/*
 * Dagger factory that makes a new OverviewLocationOwner on every get call and injects its maps
 * helper from the provider. newInstance returns an owner without the helper, so only owners from
 * get or createOwner have the helper that bind and handleUnbind use.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OverviewLocationOwnerFactory implements dagger.internal.Factory<OverviewLocationOwner> {
    private Provider<MapsHelper> mapsHelperProvider;

    public OverviewLocationOwnerFactory(Provider<MapsHelper> mapsHelperProvider) {
        this.mapsHelperProvider = mapsHelperProvider;
    }

    public static OverviewLocationOwner newInstance() {
        return new OverviewLocationOwner();
    }

    public OverviewLocationOwner createOwner() {
        OverviewLocationOwner instance = new OverviewLocationOwner();
        OverviewLocationOwner_MembersInjector.injectMapsHelper(instance, mapsHelperProvider.get());
        return instance;
    }

    @Override public OverviewLocationOwner get() {
        return createOwner();
    }
}
