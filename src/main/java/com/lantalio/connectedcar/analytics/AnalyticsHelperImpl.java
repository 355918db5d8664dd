/*
 * Sends analytics through a Tealium instance registered under the name "main". The constructor
 * creates it, and each tracking method looks it up again and does nothing if the lookup returns
 * null. The constructor also registers the object on an EventBus, so session start and stop events
 * keep driverId in step with the current session, and button and screen events add it as a
 * parameter whenever it is set. Button events get names built by EventNameBuilder from the screen,
 * button and action, while screen events are sent as views named by the screen value.
 */
package com.lantalio.connectedcar.analytics;

import android.app.Application;
import android.os.Build;

import com.tealium.library.Tealium;
import com.lantalio.connectedcar.core.data.analytics.EventNameBuilder;
import com.lantalio.connectedcar.core.events.SessionStartedEvent;
import com.lantalio.connectedcar.core.events.SessionStoppedEvent;
import com.lantalio.connectedcar.core.helpers.analytics.EventParameter;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.helpers.analytics.AnalyticsConfig;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.web.IAuthenticationManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sends events and screen views to the "main" tracker, adding the driver id of the current
 * session when one is known.
 */
public class AnalyticsHelperImpl implements Tracker {

    /**
     * Set on session start from the identifiers the auth manager resolves; null when none resolve
     * and after a session stops.
     */
    private String driverId;

    private final EventNameBuilder eventNameBuilder;

    private final IAuthenticationManager authManager;

    public AnalyticsHelperImpl(AnalyticsConfig config, EventNameBuilder eventNameBuilder, EventBus eventBus, IAuthenticationManager authManager, Application application) {
        this.eventNameBuilder = eventNameBuilder;
        this.authManager = authManager;
        int sdkVersion = Build.VERSION.SDK_INT;
        Tealium.createInstance("main", Tealium.Config.create(application, config.getTrackerId(), config.getTrackerKey(), config.getTrackerToken()));
        // Registration is what delivers the @Subscribe handlers below; without it driverId would
        // stay null.
        eventBus.register(this);
    }

    @Override
    public void trackAction(Action action) {
        Tealium t = Tealium.getInstance("main");

        if (t == null) {
            return;
        }

        // Only the action value is sent, as the event name, with no data map, so no driver id is
        // attached.
        t.trackEvent(action.value, null);
    }

    @Override
    public void trackButtonAction(Category category, Screen trackingScreen, Button2 button, Action action, EventParameter... params) {
        Tealium t = Tealium.getInstance("main");

        if (t == null) {
            return;
        }

        Map<String, Object> eventParameters = new HashMap<>();
        eventParameters.put("appSection", category.value);
        eventParameters.put("date", new Date());
        eventParameters.put("screenNameContainingInteraction", trackingScreen.value);
        eventParameters.put("buttonName", button.value);
        eventParameters.put("titleHumanReadable", eventNameBuilder.buildHumanReadableTitle(trackingScreen, button, action));

        if (driverId != null) {
            eventParameters.put(EventParameter.Parameter.DRIVER_ID.value, driverId);
        }

        // Added last, so a caller parameter whose key matches a fixed key, including the driver id
        // key, replaces that value.
        eventParameters.putAll(eventNameBuilder.parametersToMap(params));

        t.trackEvent(eventNameBuilder.buildEventName(trackingScreen, button, action), eventParameters);
    }

    @Override
    public void trackScreenEvent(Category category, Screen screen, EventParameter... params) {
        Tealium t = Tealium.getInstance("main");

        if (t == null) {
            return;
        }

        Map<String, Object> eventParameters = new HashMap<>();
        eventParameters.put("appSection", category.value);
        eventParameters.put("date", new Date());
        eventParameters.putAll(eventNameBuilder.parametersToMap(params));

        // Here the driver id is put after the caller parameters, so it overrides a parameter with
        // the same key, the reverse of trackButtonAction.
        if (driverId != null) {
            eventParameters.put(EventParameter.Parameter.DRIVER_ID.value, driverId);
        }

        t.trackView(screen.value, eventParameters);
    }

    @Subscribe
    public void handleSessionStartedEvent(SessionStartedEvent e) {
        IAuthenticationManager.UserIdentifiers resolved = authManager.resolveIdentifiers(e.getSession());
        driverId = resolved == null ? null : resolved.driverId;
    }

    @Subscribe
    public void handleSessionStoppedEvent(SessionStoppedEvent e) {
        driverId = null;
    }


}
