package com.lantalio.connectedcar.testing;

import android.content.Intent;
import android.view.View;

import com.lantalio.connectedcar.activities.LauncherActivity;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.data.models.Session;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The main screen of a new signed-in user, reached from the launcher as the user reaches it, its bottom-bar tabs, and
 * what the backend stand-in answers that user. Also forgets the app's badge singleton, which Robolectric would otherwise carry from one test's application to the next.
 */
public final class MainTabs {
    public static final int ECO_SCORE = 2;
    public static final int ACHIEVE = 3;

    private MainTabs() {
    }

    /** A new user signs in and the launcher routes to the main screen, built with the launcher's intent. */
    public static MainActivity open() {
        SignedIn.newUser();
        Intent intent = Flow.nextActivity(Robolectric.setupActivity(LauncherActivity.class));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps the bottom-bar tab at {@code position}. */
    public static void select(MainActivity main, int position) {
        main.bottomNavigation.getViewAtPosition(position).performClick();
    }

    /** Waits until the view {@code id} of the main screen is shown, and returns it. */
    public static <T extends View> T shown(MainActivity main, int id) {
        return Flow.await(() -> {
            T view = main.findViewById(id);
            return view != null && view.isShown() ? view : null;
        });
    }

    /** What the backend stand-in answers the signed-in user for {@code GET path}. */
    public static JSONObject backend(String path) {
        Request request = new Request.Builder().url(TestConnectedCarApplication.backend().baseUrl() + path)
                .header("Authorization", "Bearer " + Session.getCurrentSession().accessToken).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void forgetBadges() {
        try {
            Field field = BadgesCoordinator.class.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
