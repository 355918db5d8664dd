/*
 * Map annotation owner variant bound to the HOME favourite: getFavourite always returns
 * StateCoordinator.Favourite.HOME, and everything else is inherited from MapAnnotationOwner.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;

public class HomeFavouriteBaseOwner extends MapAnnotationOwner {

	@Override
	public StateCoordinator.Favourite getFavourite() {
		return StateCoordinator.Favourite.HOME;
	}
}
