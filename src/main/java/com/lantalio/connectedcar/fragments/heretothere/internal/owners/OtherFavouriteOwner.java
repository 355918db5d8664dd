/*
 * Favourite owner variant bound to the OTHER favourite; it only overrides getFavourite, so all
 * other behaviour comes from HereToThereFavouriteOwner.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;

public class OtherFavouriteOwner extends HereToThereFavouriteOwner {

	@Override
	public StateCoordinator.Favourite getFavourite() {
		return StateCoordinator.Favourite.OTHER;
	}
}
