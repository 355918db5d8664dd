// Stand-in for the Tealium analytics SDK (com.tealium.library), written from the app's callers: named instances that
// accept the events and views the app tracks and keep them, in order, in a list that can be read back
// (getTrackedEvents, a stand-in member); nothing is sent anywhere.
package com.tealium.library;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tealium {

    private static final Map<String, Tealium> instances = new HashMap<>();

    private final Config config;
    private final List<Map<String, Object>> trackedEvents = new ArrayList<>();

    private Tealium(Config config) {
        this.config = config;
    }

    public static synchronized Tealium createInstance(String instanceName, Config config) {
        Tealium instance = new Tealium(config);
        instances.put(instanceName, instance);
        return instance;
    }

    public static synchronized Tealium getInstance(String instanceName) {
        return instances.get(instanceName);
    }

    public Config getConfig() {
        return config;
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
        track("event", "tealium_event", eventName, data);
    }

    public void trackView(String viewName, Map<String, ?> data) {
        track("view", "screen_title", viewName, data);
    }

    /**
     * The recorded map holds only the caller's data, plus the event type and name, which overwrite
     * any same keys in that data. Unlike the Tealium SDK, the stub adds no account, profile,
     * environment or timestamp data of its own.
     */
    private synchronized void track(String eventType, String nameKey, String name, Map<String, ?> data) {
        Map<String, Object> event = new HashMap<>();
        if (data != null) {
            event.putAll(data);
        }
        event.put("tealium_event_type", eventType);
        event.put(nameKey, name);
        trackedEvents.add(event);
    }

    public synchronized List<Map<String, Object>> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(trackedEvents));
    }

    public static final class Config {

        private final Application application;
        private final String accountName;
        private final String profileName;
        private final String environmentName;

        private Config(Application application, String accountName, String profileName, String environmentName) {
            this.application = application;
            this.accountName = accountName;
            this.profileName = profileName;
            this.environmentName = environmentName;
        }

        public static Config create(Application application, String accountName, String profileName, String environmentName) {
            return new Config(application, accountName, profileName, environmentName);
        }

        public Application getApplication() {
            return application;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getProfileName() {
            return profileName;
        }

        public String getEnvironmentName() {
            return environmentName;
        }
    }
}
