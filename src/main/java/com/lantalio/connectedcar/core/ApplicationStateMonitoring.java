/*
 * Counts started activities once register has hooked the monitor into the application.
 * onActivityStarted adds one, onActivityStopped takes one away, and isInForeground checks for a
 * count above zero. The other callbacks do nothing.
 */
package com.lantalio.connectedcar.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether any of the application's activities is started, i.e. whether the app is in the
 * foreground.
 */
public class ApplicationStateMonitoring implements Application.ActivityLifecycleCallbacks {

    /**
     * Example: A starts (1), B starts (2), A stops (1), so the app still counts as foreground; it
     * drops out only when B stops too (0).
     */
    private int startedActivities;

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isInForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
