/*
 * Shows one favourite slot (home, work or other, from the subclass's getFavourite) as a pin on the
 * map and keeps it in step with selection. The slot's location arrives through
 * FavouriteLocationsLoadedEvent or FavouriteUpdatedEvent. The pin is created once the map is
 * ready: at once if StateCoordinator reports it initialised, or later on MapsInitialisedEvent.
 * Selection events mark the pin selected or not and move the camera to the selected slot. Tapping
 * the pin posts this slot's selection event, and handleUnbind removes the pin and clears every
 * reference.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import android.app.Fragment;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.data.models.FavouriteLocation;
import com.lantalio.connectedcar.data.queries.FavouriteLocationQuery;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.AnnotationClickedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.CarSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteLocationsLoadedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteUpdatedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.HomeSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.MapsInitialisedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.OtherSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.WorkSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class MapAnnotationOwner implements Owner {

	protected EventBus eventBus;
	protected Fragment fragment;
	protected FavouriteLocation favouriteLocation;
	protected MapsHelper mapsHelper;
	protected StateCoordinator stateCoordinator;

	/**
	 * The pin currently on the map for this slot, or null before the first updateAnnotation. The
	 * selection handlers skip all work while it is null.
	 */
	protected MapsHelper.Annotation annotation;

	private void updateAnnotation () {
		// With no saved location there is nothing to pin, so an empty slot gets no annotation.
		if (mapsHelper == null || fragment == null || favouriteLocation == null) {
			return;
		}
		@DrawableRes int annotationIconId;
		@DrawableRes int overlayIconId;
		// The small drawable goes to the annotation and the full one to the overlay. Any Favourite
		// outside these three adds nothing.
		switch (getFavourite()) {
			case HOME:
				annotationIconId = R.drawable.pin_home_small;
				overlayIconId = R.drawable.pin_home;
				break;
			case WORK:
				annotationIconId = R.drawable.pin_work_small;
				overlayIconId = R.drawable.pin_work;
				break;
			case OTHER:
				annotationIconId = R.drawable.pin_other_small;
				overlayIconId = R.drawable.pin_other;
				break;
			default:
				return;
		}
		// Each call adds a new annotation through MapsHelper and keeps only the latest one in the
		// field. The other handlers update that one, and handleUnbind removes it.
		annotation = mapsHelper.addAnnotation(
				favouriteLocation.latitude,
				favouriteLocation.longitude,
				true,
				annotationIconId,
				overlayIconId,
				0.5f, 0.5f,
				0.5f, 0.5f,
				fragment.getActivity());
	}

	private void centreOnFavourite() {
		if (stateCoordinator == null || favouriteLocation == null || mapsHelper == null) {
			return;
		}
		// Only the owner whose slot is selected moves the camera, so a selection event moves it
		// once even though every owner receives it.
		if (stateCoordinator.getSelectedFavourite() == getFavourite()) {
			mapsHelper.moveCamera(favouriteLocation.latitude, favouriteLocation.longitude, 15.0);
		}
	}

	public abstract StateCoordinator.Favourite getFavourite ();

	public void attach(
			EventBus eventBus,
			MapsHelper mapsHelper,
			Fragment fragment,
			StateCoordinator stateCoordinator) {

		this.mapsHelper = mapsHelper;
		this.eventBus = eventBus;
		this.fragment = fragment;
		this.stateCoordinator = stateCoordinator;

		if (eventBus != null) {
			eventBus.register(this);
		}
	}

	@Subscribe
	public void handleAnnotationClicked(AnnotationClickedEvent event) {
		if (annotation == null || eventBus == null) {
			return;
		}
		// TextUtils.equals compares without failing on null, so a tap on another owner's pin, or
		// on one with no identifier, is ignored. The selection event posted below comes back to
		// the selection handlers, which mark the pin and centre the camera.
		if (!TextUtils.equals(annotation.identifier, event.getAnnotationIdentifier())) {
			return;
		}
		switch (getFavourite()) {
			case HOME:
				eventBus.post(new HomeSelectedEvent());
				break;
			case WORK:
				eventBus.post(new WorkSelectedEvent());
				break;
			case OTHER:
				eventBus.post(new OtherSelectedEvent());
				break;
		}
	}

	@Subscribe
	public void handleCarSelected(CarSelectedEvent event) {
		// Choosing the car deselects every favourite pin without asking the coordinator, then
		// redraws it through MapsHelper.
		if (fragment == null || stateCoordinator == null || annotation == null || mapsHelper == null) {
			return;
		}
		annotation.selected = false;
		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
	}

	@Subscribe
	public void handleFavouriteLocationsLoaded(FavouriteLocationsLoadedEvent event) {
		if (stateCoordinator == null) {
			return;
		}
		FavouriteLocationQuery.FavouriteLocations favouriteLocations = event.getFavouriteLocations();
		switch (getFavourite()) {
			case HOME:
				favouriteLocation = favouriteLocations.homeLocation;
				break;
			case WORK:
				favouriteLocation = favouriteLocations.workLocation;
				break;
			case OTHER:
				favouriteLocation = favouriteLocations.otherLocation;
				break;
		}
		// The location is stored even before the map is ready, and handleMapInitialised adds the
		// pin later. Either order of the two events therefore ends with the pin drawn.
		if (!stateCoordinator.isMapsInitialised()) {
			return;
		}
		updateAnnotation();
	}

	@Subscribe
	public void handleFavouriteUpdated(FavouriteUpdatedEvent event) {
		if (event.getFavourite() != getFavourite() || mapsHelper == null || fragment == null) {
			return;
		}
		favouriteLocation = event.getFavouriteLocation();
		// With no pin yet, for example because the slot was empty when the map loaded, a new pin
		// is created. Otherwise the existing pin is moved to the new coordinates and redrawn.
		if (annotation == null) {
			updateAnnotation();
			return;
		}
		annotation.latitude = favouriteLocation.latitude;
		annotation.longitude = favouriteLocation.longitude;
		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
	}

	@Subscribe
	public void handleHomeSelected(HomeSelectedEvent event) {
		if (fragment == null || stateCoordinator == null || annotation == null || mapsHelper == null) {
			return;
		}
		// Each owner works out its own flag, so among the favourite pins only the selected slot's
		// pin ends up selected. centreOnFavourite then moves the camera.
		annotation.selected = (stateCoordinator.getSelectedFavourite() == getFavourite());
		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
		centreOnFavourite();
	}

	@Subscribe
	public void handleMapInitialised(MapsInitialisedEvent event) {
		updateAnnotation();
	}

	@Override
	@Subscribe
	public void handleOnPause(OnPauseEvent event) {
		// Nothing required
	}

	@Override
	@Subscribe
	public void handleOnResume(OnResumeEvent event) {
		// Nothing required
	}

	@Subscribe
	public void handleOtherSelected(OtherSelectedEvent event) {
		if (fragment == null || stateCoordinator == null || annotation == null || mapsHelper == null) {
			return;
		}
		annotation.selected = (stateCoordinator.getSelectedFavourite() == getFavourite());
		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
		centreOnFavourite();
	}

	@Subscribe
	public void handleSearchResultSelected(SearchResultSelectedEvent event) {
		if (fragment == null || stateCoordinator == null || annotation == null || mapsHelper == null) {
			return;
		}
		annotation.selected = false;
		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
	}

	@Override
	@Subscribe
	public void handleUnbind(UnbindEvent event) {
		if (eventBus != null) {
			eventBus.unregister(this);
		}
		if (mapsHelper != null) {
			// The pin is removed before the fields are cleared, since afterwards there is no
			// helper left to remove it with. annotation may still be null here.
			mapsHelper.removeAnnotation(annotation);
		}
		eventBus = null;
		annotation = null;
		mapsHelper = null;
		fragment = null;
		stateCoordinator = null;
	}

	@Subscribe
	public void handleWorkSelected(WorkSelectedEvent event) {
		if (fragment == null || stateCoordinator == null || annotation == null || mapsHelper == null) {
			return;
		}
		annotation.selected = (stateCoordinator.getSelectedFavourite() == getFavourite());
		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
		centreOnFavourite();
	}
}
