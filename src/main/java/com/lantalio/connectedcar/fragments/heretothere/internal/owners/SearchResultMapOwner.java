/*
 * Keeps a single map pin for the search result held by the StateCoordinator. bind and
 * handleSearchResultSelected pass that result to updateAnnotation, which adds the pin on first use
 * and moves it afterwards; selecting a result also recentres the camera at zoom 15. Clicking the
 * pin posts SearchResultSelectedEvent, saving the result removes the pin, and car, home, work and
 * other selections only change its selected flag. Unbind unregisters from the bus and clears the
 * helper, coordinator and fragment.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import android.app.Fragment;
import android.text.TextUtils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.core.helpers.maps.SearchResult;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.AnnotationClickedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.CarSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.HomeSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.OtherSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSavedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.WorkSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchResultMapOwner implements Owner {

	private EventBus eventBus;
	private MapsHelper mapsHelper;
	/**
	 * Null until the first result is drawn and again after handleSearchResultSaved removes it; the
	 * handlers that only restyle the pin return early while it is null.
	 */
	private MapsHelper.Annotation annotation;
	private StateCoordinator stateCoordinator;
	private Fragment fragment;

	/**
	 * When no pin exists, this adds one with the search-result drawables; otherwise it copies the
	 * new coordinates and selected flag onto the existing pin and redraws it. A null result,
	 * fragment or helper leaves the map unchanged.
	 */
	private void updateAnnotation(SearchResult result, boolean selected) {
		if (result == null || fragment == null || mapsHelper == null) {
			return;
		}

		if (annotation == null) {
			annotation = mapsHelper.addAnnotation(
					result.latitude,
					result.longitude,
					selected,
					R.drawable.pin_searchresult_small,
					R.drawable.pin_searchresult,
					0.5f, 0.5f, 0.5f, 0.5f,
					fragment.getActivity());

			return;
		}

		annotation.latitude = result.latitude;
		annotation.longitude = result.longitude;
		annotation.selected = selected;

		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
	}

	public void bind(EventBus eventBus, MapsHelper mapsHelper, StateCoordinator stateCoordinator, Fragment fragment) {
		this.eventBus = eventBus;
		this.mapsHelper = mapsHelper;
		this.stateCoordinator = stateCoordinator;
		this.fragment = fragment;

		if (this.eventBus != null) {
			this.eventBus.register(this);
		}

		if (stateCoordinator != null) {
			// Restores the pin from state the coordinator already holds, so a rebound fragment
			// shows the same result and selection.
			updateAnnotation(stateCoordinator.getSearchResult(), stateCoordinator.isSearchResultSelected());
		}
	}

	@Override
	@Subscribe
	public void handleOnPause(OnPauseEvent event) {
	}

	@Override
	@Subscribe
	public void handleOnResume(OnResumeEvent event) {
	}

	@Override
	@Subscribe
	public void handleUnbind(UnbindEvent event) {
		if (eventBus != null) {
			eventBus.unregister(this);
		}

		eventBus = null;
		mapsHelper = null;
		stateCoordinator = null;
		fragment = null;
	}

	/**
	 * Handler which reacts to a search result being selected from the list
	 * or other UI components
	 * <p>
	 * This updates our annotation on the map to represent the correct location
	 * of the search location
	 */
	@Subscribe
	public void handleSearchResultSelected(SearchResultSelectedEvent event) {
		if (stateCoordinator == null || mapsHelper == null) {
			return;
		}

		// While a favourite is pending, the chosen result is not drawn as a search pin and the
		// camera does not move.
		if (stateCoordinator.getPendingFavourite() != StateCoordinator.Favourite.NONE) {
			return;
		}

		updateAnnotation(stateCoordinator.getSearchResult(), stateCoordinator.isSearchResultSelected());

		// Handle recentring the map on the new search result
		SearchResult result = stateCoordinator.getSearchResult();
		if (result == null) {
			return;
		}

		// Zoom 15 is the same level used when centring on the car.
		mapsHelper.moveCamera(result.latitude, result.longitude, 15);
	}

	/**
	 * Handler which selects the current search result when its annotation
	 * on the map has been clicked
	 */
	@Subscribe
	public void handleAnnotationClicked(AnnotationClickedEvent event) {
		if (annotation == null || eventBus == null) {
			return;
		}

		if (stateCoordinator == null) {
			return;
		}

		// Clicks on every pin arrive through the same event, so only a click whose identifier
		// matches this pin is handled; TextUtils.equals also treats two nulls as equal.
		if (!TextUtils.equals(annotation.identifier, event.getAnnotationIdentifier())) {
			return;
		}

		// Re-selecting the coordinator's current result brings this owner back into
		// handleSearchResultSelected, which redraws and recentres on it.
		eventBus.post(new SearchResultSelectedEvent(stateCoordinator.getSearchResult()));
	}

	/**
	 * Handler which is called when the result has already been saved and no longer needs
	 * to be shown on the map
	 * <p>
	 * Remove this from the maps helper
	 */
	@Subscribe
	public void handleSearchResultSaved(SearchResultSavedEvent event) {
		if (fragment == null || stateCoordinator == null || annotation == null || mapsHelper == null) {
			return;
		}

		mapsHelper.removeAnnotation(annotation);
		// Clearing the field lets the next selected result create a fresh pin instead of updating
		// the removed one.
		annotation = null;
	}

	@Subscribe
	public void handleCarSelected(CarSelectedEvent event) {
		if (fragment == null || stateCoordinator == null || annotation == null || mapsHelper == null) {
			return;
		}

		// The flag is the opposite of the car's state: when the coordinator reports the car
		// selected, this pin is drawn unselected, and when it does not, the pin is drawn selected.
		annotation.selected = !stateCoordinator.isCarSelected();

		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
	}

	@Subscribe
	public void handleWorkSelected(WorkSelectedEvent event) {
		if (fragment == null || stateCoordinator == null || annotation == null || mapsHelper == null) {
			return;
		}

		// Home, work and other selections take the flag straight from isSearchResultSelected.
		annotation.selected = stateCoordinator.isSearchResultSelected();

		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
	}

	@Subscribe
	public void handleHomeSelected(HomeSelectedEvent event) {
		if (fragment == null || stateCoordinator == null || annotation == null || mapsHelper == null) {
			return;
		}

		annotation.selected = stateCoordinator.isSearchResultSelected();

		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
	}

	@Subscribe
	public void handleOtherSelected(OtherSelectedEvent event) {
		if (fragment == null || stateCoordinator == null || annotation == null || mapsHelper == null) {
			return;
		}

		annotation.selected = stateCoordinator.isSearchResultSelected();

		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
	}

}
