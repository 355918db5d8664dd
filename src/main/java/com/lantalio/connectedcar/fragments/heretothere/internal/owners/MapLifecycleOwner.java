/*
 * Drives the map view's life cycle from bus events. bind registers on the event bus and asks
 * MapsHelper to create the map view in the search container and then load the map. When loading
 * completes, it centres on the car's last known location at zoom 15 if the car is selected, then
 * posts MapsInitialisedEvent so other owners can add their pins. Low-memory, resume and pause
 * events are forwarded to the helper, and the unbind event destroys the map and drops both
 * references.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.MapsInitialisedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.OnLowMemoryEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MapLifecycleOwner implements Owner {

	/**
	 * Both fields are null before bind and after unbind; the handlers check mapsHelper so late
	 * events do nothing.
	 */
	private EventBus eventBus;
	private MapsHelper mapsHelper;

	public void bind(EventBus eventBus,
					 MapsHelper mapsHelper,
					 View rootView,
					 int searchContainerId,
					 Bundle savedInstanceState,
					 Fragment fragment,
					 Device device,
					 StateCoordinator stateCoordinator) {

		this.eventBus = eventBus;
		this.mapsHelper = mapsHelper;

		if (this.eventBus != null) {
			this.eventBus.register(this);
		}

		// Without a helper or a fragment no map is created and MapsInitialisedEvent is never
		// posted, so owners that wait for that event add no pins.
		if (this.mapsHelper != null && fragment != null) {
			this.mapsHelper.createMapView(
					fragment.getActivity(),
					fragment.getChildFragmentManager(),
					rootView,
					searchContainerId,
					savedInstanceState
			);

			// The callback uses the eventBus and mapsHelper passed to bind, not the fields, so
			// clearing the fields in handleUnbind does not change what it calls; error and
			// warnings are not examined.
			this.mapsHelper.loadMap(fragment.getActivity(), (error, warnings) -> {
				if (stateCoordinator != null && device != null && device.lastKnownLocation != null && stateCoordinator.isCarSelected()) {
					mapsHelper.moveCamera(device.lastKnownLocation.latitude, device.lastKnownLocation.longitude, 15);
				}

				eventBus.post(new MapsInitialisedEvent());
			});
		}

	}

	@Subscribe
	public void handleOnLowMemory(OnLowMemoryEvent event) {
		if (mapsHelper != null) {
			mapsHelper.onLowMemory();
		}
	}

	@Override
	@Subscribe
	public void handleOnResume(OnResumeEvent event) {
		if (mapsHelper != null) {
			mapsHelper.onResume();
		}
	}

	@Override
	@Subscribe
	public void handleOnPause(OnPauseEvent event) {
		if (mapsHelper != null) {
			mapsHelper.onPause();
		}
	}

	@Override
	@Subscribe
	public void handleUnbind(UnbindEvent event) {
		// Clean up the map view
		if (mapsHelper != null) {
			// The map is destroyed before the fields are cleared, because onDestroy needs the
			// helper reference.
			mapsHelper.onDestroy();
		}

		if (eventBus != null) {
			eventBus.unregister(this);
		}

		mapsHelper = null;
		eventBus = null;
	}
}
