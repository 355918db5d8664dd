package com.lantalio.connectedcar.core;

import android.preference.PreferenceManager;

import standin.backend.BackendStandIn;

/**
 * Robolectric starts this in place of ConnectedCarApplication (its "Test" naming rule): it points the app's own
 * developer setting, pref_url_custom, at the backend stand-in on this machine, then starts the real application.
 * Robolectric keeps statics from one test to the next but drops the main looper's queue at the end of each: ButterKnife's
 * click debouncing (one static flag, turned back on by a runnable posted to the main looper) is turned back on here,
 * as the looper would have done on a device; FileProvider's static cache of roots, which holds the previous test's
 * folders, is emptied, and so is EventBus's default instance, which still holds the previous test's subscribers,
 * as a new process would start them.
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
        resetStatics();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("pref_url_custom", backend().baseUrl()).commit();
        super.onCreate();
    }

    private static void resetStatics() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
