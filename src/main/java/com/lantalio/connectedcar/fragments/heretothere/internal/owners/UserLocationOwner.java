package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import android.location.Location;
import android.view.View;

import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.PermissionGrantedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.PermissionRequestedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.UserLocationRequestedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserLocationOwner implements View.OnClickListener, Owner {
    MapsHelper mapsHelper;
    private EventBus bus;
    private View view;
    private TypedResultPromise<Location, Void> pendingRequest;
    private StateCoordinator coordinator;

    public void bind(EventBus bus, MapsHelper mapsHelper, View view, StateCoordinator coordinator) {
        // Set values
        this.bus = bus;
        this.mapsHelper = mapsHelper;
        this.view = view;
        this.coordinator = coordinator;

        // Setup click handling
        if (view != null) this.view.setOnClickListener(this);

        // Listen for updates
        if (bus != null) bus.register(this);
    }

    @Override
    @Subscribe
    public void handleOnPause(OnPauseEvent event) {
        // Cancel any pending get location requests
        if (pendingRequest != null) {
            pendingRequest.suppress();
            pendingRequest = null;
        }
    }

    @Override
    @Subscribe
    public void handleOnResume(OnResumeEvent event) {
        // Deliver pending get location requests
        if (pendingRequest != null) {
            pendingRequest.deliver();
            pendingRequest = null;
        }
    }

    @Subscribe
    public void handlePermissionGranted(PermissionGrantedEvent event) {
        // Check for availability
        if (this.mapsHelper == null) return;

        // Check if this is the request event we're waiting on
        if (event.getRequestIdentifier() != 10) return;

        // If it is, go ahead and determine the location
        pendingRequest = this.mapsHelper.requestLocation(new TypedResultCallback<Location, Void>() {
            @Override
            public void handleFailure(Void result, TypedResultPromise promise) {

            }

            @Override
            public void handleSuccess(Location result, TypedResultPromise promise) {
                // Ensure result is available
                if (result == null) return;

                // Move the camera to the new location
                mapsHelper.moveCamera(result.getLatitude(), result.getLongitude(), 15.0);
            }
        });
    }

    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent event) {
        // Cancel any executing requests
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }

        // Stop listening for events
        if (bus != null) bus.unregister(this);

        // Release references
        this.mapsHelper = null;
        this.bus = null;
        this.coordinator = null;
    }

    @Override
    public void onClick(View view) {
        // Check it's the correct view
        if (!view.equals(this.view)) return;

        // Ensure bus is available
        if (bus == null) return;

        // Ensure coordinator and maps is available
        if (coordinator == null || !coordinator.isMapsInitialised()) return;

        // Request permission to get user location
        bus.post(new PermissionRequestedEvent(10));

        // Request that we move map to user's location
        bus.post(new UserLocationRequestedEvent());
    }
}
