package com.lantalio.connectedcar.core;

import android.preference.PreferenceManager;

import com.activeandroid.ActiveAndroid;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.robolectric.TestLifecycleApplication;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import standin.backend.BackendStandIn;

/**
 * Robolectric starts this in place of ConnectedCarApplication (its "Test" naming rule): it points the app's own
 * developer setting, pref_url_custom, at the backend stand-in on this machine, then starts the real application.
 * Robolectric keeps statics from one test to the next but drops the main looper's queue at the end of each: ButterKnife's
 * click debouncing (one static flag, turned back on by a runnable posted to the main looper) is turned back on here,
 * as the looper would have done on a device; FileProvider's static cache of roots, which holds the previous test's
 * folders, is emptied, and so is EventBus's default instance, which still holds the previous test's subscribers,
 * as a new process would start them; the database the previous test left open is closed, so each test opens its own.
 * Background work that a test leaves running (the AsyncTask pools, OkHttp's calls) ends before the next test starts, as
 * it would with its process: what it posts to the main looper is dropped with the looper's queue.
 */
public class TestConnectedCarApplication extends ConnectedCarApplication implements TestLifecycleApplication {
    private static BackendStandIn backend;

    public static synchronized BackendStandIn backend() {
        if (backend == null) {
            try {
                backend = BackendStandIn.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    @Override
    public void onCreate() {
        resetStatics();
        Picasso.setSingletonInstance(new Picasso.Builder(this).addRequestHandler(new OnlyThisMachine()).build());
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("pref_url_custom", backend().baseUrl()).commit();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && backgroundWorkRunning()) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A thread of the AsyncTask pools, or one that OkHttp has named after the URL of the call it runs, is not waiting for work. */
    private static boolean backgroundWorkRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            String name = thread.getKey().getName();
            if ((name.startsWith("AsyncTask #") || name.startsWith("OkHttp http"))
                    && Arrays.stream(thread.getValue()).noneMatch(frame -> frame.getMethodName().equals("getTask"))) {
                return true;
            }
        }
        return false;
    }

    private static void resetStatics() {
        ActiveAndroid.dispose();
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            java.lang.reflect.Field picasso = Picasso.class.getDeclaredField("singleton");
            picasso.setAccessible(true);
            picasso.set(null, null);
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Images are fetched from this machine only: a URL at another host (the static map the dashboard asks of Mapbox's
     * fixed host) fails at once, as it would offline, instead of going out to the network.
     */
    private static class OnlyThisMachine extends RequestHandler {
        @Override
        public boolean canHandleRequest(Request data) {
            String scheme = data.uri == null ? null : data.uri.getScheme();
            return ("http".equals(scheme) || "https".equals(scheme)) && !"127.0.0.1".equals(data.uri.getHost());
        }

        @Override
        public Result load(Request request, int networkPolicy) throws IOException {
            throw new IOException("no network here: " + request.uri.getHost());
        }
    }
}
