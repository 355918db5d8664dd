/*
 * Fetches recent trips and reports the first one through LastTripEvent: an empty event when the
 * fetch starts, then one carrying the trip or the error. A fetch runs on bind and on refresh
 * requests, but only while none is already pending. Pause and resume suppress or deliver the
 * pending result, and unbind detaches from the bus and cancels the fetch.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LastTripEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.OnRefreshRequestedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class LastTripHandler implements Handler {

    EventBus eventBus;
    /**
     * Injected by the factory; it must be set before bind, because bind starts a fetch at once.
     */
    protected TripRepository tripCollection;
    TypedResultPromise tripRequest;

    private void requestLastTrip() {
        if (eventBus == null) return;
        // A refresh during a pending fetch starts no second request.
        if (tripRequest != null) return;

        eventBus.post(new LastTripEvent());

        TypedResultCallback<List<Trip>, ApiErrorType> callback = new TypedResultCallback<List<Trip>, ApiErrorType>() {
            @Override public void handleFailure(ApiErrorType error, TypedResultPromise promise) {
                if (eventBus != null) {
                    eventBus.post(new LastTripEvent(error));
                }

                // Cleared even after unbind, so a later bind can fetch again.
                tripRequest = null;
            }

            @Override public void handleSuccess(List<Trip> trips, TypedResultPromise promise) {
                if (eventBus != null) {
                    // Reports the first element of the list; an empty list gives a null trip.
                    Trip trip = trips.isEmpty() ? null : trips.get(0);
                    eventBus.post(new LastTripEvent(trip));
                }

                tripRequest = null;
            }
        };

        // Asks the repository for 20 trips, but only the first is used.
        tripRequest = tripCollection.refreshTrips(20, callback);
    }

    public void unbindView(ViewUnbindEvent event) {
        if (eventBus != null) {
            eventBus.unregister(this);
        }

        eventBus = null;
    }

    public void bind(EventBus eventBus) {
        this.eventBus = eventBus;

        if (eventBus != null) {
            eventBus.register(this);
        }

        requestLastTrip();
    }

    @Override
    public void handleOnPause(OnPauseEvent event) {
        if (tripRequest != null) {
            tripRequest.suppress();
        }
    }

    @Subscribe
    public void handleOnRefreshRequested(OnRefreshRequestedEvent event) {
        requestLastTrip();
    }

    @Override
    public void handleOnResume(OnResumeEvent event) {
        if (tripRequest != null) {
            tripRequest.deliver();
        }
    }

    @Override
    public void handleUnbind(UnbindEvent event) {
        // Detaches from the bus, then cancels the pending fetch; unbindView does not read its
        // argument, so null is accepted.
        unbindView(null);

        if (tripRequest != null) {
            tripRequest.cancel();
            tripRequest = null;
        }
    }

}
