/*
 * Turns Here-to-There UI events posted on the bus into tracker calls, all recorded under the same
 * category and screen. Taps on the car, home, work, other, directions, favourite and user-location
 * buttons are recorded as CLICKED, while the search bar and favourite-route updates are recorded
 * as INTERACTION. The tracker is supplied from outside through the factory and members injector,
 * and register must be called for any event to arrive. handleUnbind unsubscribes, after which no
 * further events are tracked.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.CarSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.FavouriteRouteUpdatedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.GetDirectionsTappedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.HomeSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.OtherSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchPresentedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SetFavouriteButtonTappedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.UserLocationRequestedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.WorkSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HereToThereAnalyticsHandler implements Handler {

    /**
     * Left for injection rather than passed to register; it must be set before the first tracked
     * event, since the tracking subscribers call it without a null check.
     */
    protected Tracker analytics;

    private EventBus eventBus;

    /**
     * Only subscribes when a bus is given; with a null bus the handler stays silent and
     * handleUnbind has nothing to undo.
     */
    public void register(EventBus eventBus) {
        this.eventBus = eventBus;

        if (eventBus != null) {
            eventBus.register(this);
        }
    }

    @Subscribe
    public void handleCarSelected(CarSelectedEvent event) {
        analytics.trackButtonAction(Category.HERE_TO_THERE, Screen.HERE_TO_THERE, Button2.CAR_BUTTON, Action.CLICKED);
    }

    @Subscribe
    public void handleFavouriteRouteUpdated(FavouriteRouteUpdatedEvent event) {
        // The route update maps to a slot-specific button so home, work and other updates can be
        // told apart; a favourite value outside these three cases records nothing.
        switch (event.getFavourite()) {
            case HOME:
                analytics.trackButtonAction(Category.HERE_TO_THERE, Screen.HERE_TO_THERE, Button2.SET_HOME_FAVOURITE_BUTTON,
                        Action.INTERACTION);
                break;
            case WORK:
                analytics.trackButtonAction(Category.HERE_TO_THERE, Screen.HERE_TO_THERE, Button2.SET_WORK_FAVOURITE_BUTTON,
                        Action.INTERACTION);
                break;
            case OTHER:
                analytics.trackButtonAction(Category.HERE_TO_THERE, Screen.HERE_TO_THERE, Button2.SET_OTHER_FAVOURITE_BUTTON,
                        Action.INTERACTION);
                break;
        }
    }

    @Subscribe
    public void handleGetDirectionsTapped(GetDirectionsTappedEvent event) {
        analytics.trackButtonAction(Category.HERE_TO_THERE, Screen.HERE_TO_THERE, Button2.DIRECTIONS_BUTTON, Action.CLICKED);
    }

    @Subscribe
    public void handleHomeSelected(HomeSelectedEvent event) {
        analytics.trackButtonAction(Category.HERE_TO_THERE, Screen.HERE_TO_THERE, Button2.HOME_BUTTON, Action.CLICKED);
    }

    @Override
    @Subscribe
    public void handleOnPause(OnPauseEvent event) {

    }

    @Override
    @Subscribe
    public void handleOnResume(OnResumeEvent event) {

    }

    @Subscribe
    public void handleOtherSelected(OtherSelectedEvent event) {
        analytics.trackButtonAction(Category.HERE_TO_THERE, Screen.HERE_TO_THERE, Button2.OTHER_BUTTON, Action.CLICKED);
    }

    @Subscribe
    public void handleSearchPresented(SearchPresentedEvent event) {
        // Presenting search is counted as an interaction with the search bar, not a click.
        analytics.trackButtonAction(Category.HERE_TO_THERE, Screen.HERE_TO_THERE, Button2.SEARCH_BAR, Action.INTERACTION);
    }

    @Subscribe
    public void handleSetFavouriteButtonTapped(SetFavouriteButtonTappedEvent event) {
        analytics.trackButtonAction(Category.HERE_TO_THERE, Screen.HERE_TO_THERE, Button2.FAVOURITE_BUTTON, Action.CLICKED);
    }

    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent event) {
        // The tracker reference is kept; only the bus subscription is dropped, which is enough to
        // stop all further tracking.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        eventBus = null;
    }

    @Subscribe
    public void handleUserLocationRequested(UserLocationRequestedEvent event) {
        analytics.trackButtonAction(Category.HERE_TO_THERE, Screen.HERE_TO_THERE, Button2.USER_LOCATION_BUTTON, Action.CLICKED);
    }

    @Subscribe
    public void handleWorkSelected(WorkSelectedEvent event) {
        analytics.trackButtonAction(Category.HERE_TO_THERE, Screen.HERE_TO_THERE, Button2.WORK_BUTTON, Action.CLICKED);
    }
}
