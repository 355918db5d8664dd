/*
 * Records an analytics button click for each navigation request on the event bus. It subscribes to
 * the same NavigationRequestedEvent type that NavigationHandler acts on. Each tracked target maps
 * to one overview-screen button constant, and other targets are not tracked. It keeps no request
 * state, so pause and resume do nothing, and unbind only unregisters and drops the bus.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavigationAnalyticsHandler implements Handler {
    // Injected dependencies.
    protected Tracker analyticsTracker;

    // Event bus.
    private EventBus eventBus;
// --- Instance methods ---
// Public methods

    /**
     * Bind this handler to the event bus
     *
     * @param eventBus event bus to bind
     */
    public void bind(EventBus eventBus) {
        this.eventBus = eventBus;

        // bind must be called at most once before each unbind, because EventBus throws when the
        // same subscriber is registered a second time.
        if (this.eventBus != null) {
            this.eventBus.register(this);
        }
    }

    // Event handlers.

    /**
     * Tracks navigation requests for analytics purposes
     *
     * @param navigationRequestedEvent navigation event
     */
    @Subscribe
    public void handleNavigationRequested(NavigationHandler.NavigationRequestedEvent navigationRequestedEvent) {
        // Six targets are tracked, all with Category.OVERVIEW, Screen.OVERVIEW and Action.CLICKED,
        // and only the button differs; for example, TRIP logs RECENT_TRIP_BUTTON. Targets such as
        // PARKING or ODOMETER match no case and record nothing.
        switch (navigationRequestedEvent.getNavigationTarget()) {
            case BATTERY_HEALTH: {
                this.analyticsTracker.trackButtonAction(Category.OVERVIEW, Screen.OVERVIEW,
                        Button2.BATTERY_HEALTH_BUTTON, Action.CLICKED);
                break;
            }
            case FAULT_CODES: {
                this.analyticsTracker.trackButtonAction(Category.OVERVIEW, Screen.OVERVIEW,
                        Button2.FAULT_LIST_BUTTON, Action.CLICKED);
                break;
            }
            case FIND_MY_CAR: {
                this.analyticsTracker.trackButtonAction(Category.OVERVIEW, Screen.OVERVIEW,
                        Button2.FIND_MY_CAR_BUTTON, Action.CLICKED);
                break;
            }
            case HERE_TO_THERE: {
                this.analyticsTracker.trackButtonAction(Category.OVERVIEW, Screen.OVERVIEW,
                        Button2.HERE_TO_THERE_BUTTON, Action.CLICKED);
                break;
            }
            case ECO_SCORE: {
                this.analyticsTracker.trackButtonAction(Category.OVERVIEW, Screen.OVERVIEW,
                        Button2.ECO_SCORE_BUTTON, Action.CLICKED);
                break;
            }
            case TRIP: {
                this.analyticsTracker.trackButtonAction(Category.OVERVIEW, Screen.OVERVIEW,
                        Button2.RECENT_TRIP_BUTTON, Action.CLICKED);
            }
        }
    }

    /**
     * Empty because this handler has no pending request to pause or resume; the two lifecycle
     * methods exist to satisfy the Handler interface.
     */
    @Subscribe
    @Override
    public void handleOnPause(OnPauseEvent event) {

    }

    @Subscribe
    @Override
    public void handleOnResume(OnResumeEvent event) {

    }

    @Subscribe
    @Override
    public void handleUnbind(UnbindEvent event) {
        // The null check makes a second unbind harmless, since eventBus is cleared below and
        // unregister is then skipped.
        if (this.eventBus != null) {
            this.eventBus.unregister(this);
        }

        this.eventBus = null;
    }
}
