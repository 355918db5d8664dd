/*
 * Draws and updates the car's pin at the device's last known location. The pin is added once,
 * selected, when MapsInitialisedEvent arrives; clicking it posts CarSelectedEvent, which recentres
 * the camera on the car at zoom 15 and selects the pin while the coordinator reports the car as
 * selected. Home, work, other and search-result selections set the pin's selected flag to
 * isCarSelected, and unbind removes the pin and clears every field.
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
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.AnnotationClickedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.CarSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.HomeSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.MapsInitialisedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.OtherSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.WorkSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectionMapOwner implements Owner {

	private Device device;
	private EventBus eventBus;
	private MapsHelper mapsHelper;
	/**
	 * Stays null until the map has initialised and the device has a location, so the handlers that
	 * restyle the pin do nothing before then.
	 */
	private MapsHelper.Annotation annotation;
	private Fragment fragment;
	private StateCoordinator stateCoordinator;

	public void bind(EventBus eventBus, Device device, MapsHelper mapsHelper, Fragment fragment, StateCoordinator stateCoordinator) {
		this.device = device;
		this.mapsHelper = mapsHelper;
		this.eventBus = eventBus;
		this.fragment = fragment;
		this.stateCoordinator = stateCoordinator;

		if (this.eventBus != null) {
			this.eventBus.register(this);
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

		if (mapsHelper != null) {
			// The pin is removed before annotation and mapsHelper are cleared, since the call
			// needs both.
			mapsHelper.removeAnnotation(annotation);
		}

		eventBus = null;
		annotation = null;
		mapsHelper = null;
		device = null;
		fragment = null;
		stateCoordinator = null;
	}

	@Subscribe
	public void handleAnnotationClicked(AnnotationClickedEvent event) {
		if (annotation == null || eventBus == null) {
			return;
		}

		// Clicks on other pins arrive through the same event, so only a matching identifier
		// selects the car.
		if (!TextUtils.equals(annotation.identifier, event.getAnnotationIdentifier())) {
			return;
		}

		// This owner receives the posted event too, in handleCarSelected, which moves the camera
		// and restyles the pin.
		eventBus.post(new CarSelectedEvent());
	}

	@Subscribe
	public void handleCarSelected(CarSelectedEvent event) {
		if (mapsHelper == null || device == null || device.lastKnownLocation == null || stateCoordinator == null || annotation == null || fragment == null) {
			return;
		}

		// The event alone does not select the car: when the coordinator does not report it as
		// selected, neither the camera nor the pin changes here.
		if (!stateCoordinator.isCarSelected()) {
			return;
		}

		mapsHelper.moveCamera(device.lastKnownLocation.latitude, device.lastKnownLocation.longitude, 15);

		annotation.selected = true;

		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
	}

	@Subscribe
	public void handleWorkSelected(WorkSelectedEvent event) {
		if (fragment == null || stateCoordinator == null || annotation == null || mapsHelper == null) {
			return;
		}

		// Example: if isCarSelected returns false after a work selection, the pin is redrawn
		// unselected; if it returns true, the pin stays selected.
		annotation.selected = stateCoordinator.isCarSelected();

		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
	}

	@Subscribe
	public void handleHomeSelected(HomeSelectedEvent event) {
		if (fragment == null || stateCoordinator == null || annotation == null || mapsHelper == null) {
			return;
		}

		annotation.selected = stateCoordinator.isCarSelected();

		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
	}

	@Subscribe
	public void handleOtherSelected(OtherSelectedEvent event) {
		if (fragment == null || stateCoordinator == null || annotation == null || mapsHelper == null) {
			return;
		}

		annotation.selected = stateCoordinator.isCarSelected();

		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
	}

	@Subscribe
	public void handleSearchResultSelected(SearchResultSelectedEvent event) {
		if (fragment == null || stateCoordinator == null || annotation == null || mapsHelper == null) {
			return;
		}

		annotation.selected = stateCoordinator.isCarSelected();

		mapsHelper.updateAnnotation(annotation, fragment.getActivity());
	}

	@Subscribe
	public void handleMapInitialised(MapsInitialisedEvent event) {
		// The annotation != null check keeps a repeated MapsInitialisedEvent from adding a second
		// pin, and a device with no last known location gets no pin at all.
		if (mapsHelper == null || device == null || device.lastKnownLocation == null || fragment == null || annotation != null) {
			return;
		}

		// The pin starts selected, as the third argument is true.
		this.annotation = mapsHelper.addAnnotation(
				device.lastKnownLocation.latitude,
				device.lastKnownLocation.longitude,
				true,
				R.drawable.pin_mycar_small,
				R.drawable.findmycar_map_pin_empty,
				0.5f,
				0.5f,
				0.5f,
				0.5f,
				fragment.getActivity());

	}
}
