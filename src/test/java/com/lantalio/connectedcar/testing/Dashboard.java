package com.lantalio.connectedcar.testing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.data.models.Session;
import com.squareup.moshi.Moshi;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The dashboard as a signed-in user reaches it (MainActivity, tab 0), what it shows, and the backend stand-in's own
 * view of the same user's data (read over HTTP with the user's access token) to compare it with.
 */
public final class Dashboard {
    private Dashboard() {
    }

    /** A new signed-in user on MainActivity, once the dashboard's toolbar shows the car. */
    public static MainActivity open() {
        return open(SignedIn.newAccount());
    }

    /** {@link #open()} for the account with this e-mail. */
    public static MainActivity open(String email) {
        SignedIn.signIn(email);
        // A phone's screen is in touch mode, so a tile that turns visible takes no focus and doesn't scroll the tiles.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Flow.await(() -> text(main, R.id.dashboard_toolbar_title).length() > 0
                && main.findViewById(R.id.dashboard_shimmer_placeholders).getVisibility() == View.GONE);
        return main;
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static String text(View view) {
        CharSequence text = ((TextView) view).getText();
        return text == null ? "" : text.toString();
    }

    /** Waits until the view shows {@code expected}; fails showing what it shows instead. */
    public static void awaitText(View view, String expected) {
        try {
            Flow.await(() -> expected.equals(text(view)));
        } catch (AssertionError timedOut) {
            assertEquals(expected, text(view));
        }
    }

    /** The tile container's view with this id, if the dashboard shows it. */
    public static View tile(Activity main, int id) {
        ViewGroup tiles = main.findViewById(R.id.dash_tiles_container);
        return tiles.findViewById(id);
    }

    /** The user's pull-down gesture on a SwipeRefreshLayout, far enough to start a refresh. */
    public static void pullToRefresh(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        int[] moves = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {10f, 60f, 1200f, 1200f};
        for (int i = 0; i < moves.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, moves[i], x, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        // The layout calls its refresh listener when the spinner's settle animation ends, which a device sees on
        // the frames drawn after it: here the animation's time is up and those frames (the last one, then the one
        // after it) are drawn.
        ViewGroup group = (ViewGroup) layout;
        for (int i = 0; i < group.getChildCount(); i++) {
            Animation animation = group.getChildAt(i).getAnimation();
            if (animation != null) {
                animation.setStartTime(Long.MIN_VALUE / 4);
            }
        }
        Canvas frame = new Canvas(Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888));
        layout.draw(frame);
        layout.draw(frame);
    }

    /** Clicks the view and returns the activity the app starts from {@code from}. */
    public static Intent click(Activity from, View view) {
        view.performClick();
        return Flow.nextActivity(from);
    }

    /** The first view of this type on the activity's screen (e.g. a toolbar's action item), once there is one. */
    public static <T extends View> T find(Activity activity, Class<T> type) {
        return Flow.await(() -> find(activity.getWindow().getDecorView(), type));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog on screen (a DialogFragment's), once there is one. */
    public static Dialog dialog() {
        return Flow.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog : null;
        });
    }

    /** The alert on screen that says {@code message}, once there is one. */
    public static Dialog alert(String message) {
        return Flow.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View shown = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
            return shown != null && message.equals(text(shown)) ? dialog : null;
        });
    }

    /** Builds and starts the activity the app asked for, with that very intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET on the stand-in as the signed-in user; the JSON as maps, lists, strings and doubles. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> get(String path) {
        return (Map<String, Object>) send(new Request.Builder().url(url(path)).get());
    }

    /** PATCH on the stand-in as the signed-in user (what another device of the user would do). */
    public static void patch(String path, String json) {
        send(new Request.Builder().url(url(path)).patch(RequestBody.create(MediaType.parse("application/json"), json)));
    }

    /** The first element of the {@code data} list of a stand-in answer. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> first(Map<String, Object> answer) {
        return ((List<Map<String, Object>>) answer.get("data")).get(0);
    }

    private static String url(String path) {
        return TestConnectedCarApplication.backend().baseUrl() + path;
    }

    private static Object send(Request.Builder request) {
        request.header("Authorization", "Bearer " + Session.getCurrentSession().accessToken);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new AssertionError(response.code() + ": " + body);
            }
            return new Moshi.Builder().build().adapter(Object.class).fromJson(body);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
