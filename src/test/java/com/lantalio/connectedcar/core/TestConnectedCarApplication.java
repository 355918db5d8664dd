package com.lantalio.connectedcar.core;

import android.preference.PreferenceManager;

import standin.backend.BackendStandIn;

/**
 * Robolectric starts this in place of ConnectedCarApplication (its "Test" naming rule): it points the app's own
 * developer setting, pref_url_custom, at the backend stand-in on this machine, then starts the real application.
 */
public class TestConnectedCarApplication extends ConnectedCarApplication {
    private static BackendStandIn backend;

    public static synchronized BackendStandIn backend() {
        if (backend == null) {
            try {
                backend = BackendStandIn.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    @Override
    public void onCreate() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("pref_url_custom", backend().baseUrl()).commit();
        super.onCreate();
    }
}
