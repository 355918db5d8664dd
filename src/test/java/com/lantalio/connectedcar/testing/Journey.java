package com.lantalio.connectedcar.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.LauncherActivity;
import com.lantalio.connectedcar.activities.LoginActivity;
import com.lantalio.connectedcar.activities.LoginDonglePostflightActivity;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.activities.OnboardingActivity;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.data.models.Session;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.backend.BackendStandIn;

/** Steps of the sign-in and registration journeys, taken the way a user takes them: from the launcher, by clicks. */
public final class Journey {
    private Journey() {
    }

    /** Starts the app without a session and returns the onboarding screen the launcher routes to. */
    public static OnboardingActivity onboarding() {
        return follow(Flow.nextActivity(Robolectric.setupActivity(LauncherActivity.class)), OnboardingActivity.class);
    }

    /** Opens the app for the signed-in user: the launcher routes to the dashboard, which is built. */
    public static MainActivity dashboard() {
        return follow(Flow.nextActivity(Robolectric.setupActivity(LauncherActivity.class)), MainActivity.class);
    }

    /** Taps row {@code position} of the list as a user would. */
    public static void clickRow(ListView list, int position) {
        Flow.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }

    /** Builds the activity the intent names, with that intent, asserting it is {@code expected}. */
    public static <T extends Activity> T follow(Intent intent, Class<T> expected) {
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits until {@code from} starts an activity and builds it, asserting it is {@code expected}. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return follow(Flow.await(() -> shadowOf(from).getNextStartedActivity()), expected);
    }

    /** Opens an e-mail link: the VIEW intent goes where the manifest routes it, and that activity is built with it. */
    public static <T extends Activity> T deepLink(String uri, Class<T> expected) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (target == null || !expected.getName().equals(target.activityInfo.name)) {
            throw new AssertionError(uri + " does not open " + expected.getSimpleName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Signs {@code email} in through the onboarding and login screens; returns the post-flight screen it leads to. */
    public static LoginDonglePostflightActivity signInThroughTheForm(String email, String password) {
        OnboardingActivity onboarding = onboarding();
        click(onboarding, R.id.onboarding_initial_page_signin_button);
        LoginActivity login = next(onboarding, LoginActivity.class);
        type(login, R.id.login_form_email_field, email);
        type(login, R.id.login_form_password_field, password);
        click(login, R.id.login_form_login_button);
        return next(login, LoginDonglePostflightActivity.class);
    }

    /** What the stand-in answers ("code body") to an authenticated GET of {@code path} with the app's current access token. */
    public static String serverGet(String path) {
        return server(path, null, Session.getCurrentSession().accessToken);
    }

    /** What the stand-in answers ("code body") to a request on {@code path}: a POST of {@code json}, or a GET if null. */
    public static String server(String path, String json, String accessToken) {
        Request.Builder request = new Request.Builder().url(TestConnectedCarApplication.backend().baseUrl() + path)
                .header("Authorization", "Bearer " + accessToken);
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.code() + " " + response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An account registered on the stand-in whose e-mail address is not verified yet; returns its e-mail. */
    public static String unverifiedAccount() {
        BackendStandIn backend = TestConnectedCarApplication.backend();
        String email = "unverified." + System.nanoTime() + "@example.com";
        String json = "{\"emailAddress\":\"" + email + "\",\"membershipNumber\":\"" + backend.freeMembershipNumber()
                + "\",\"postcode\":\"" + BackendStandIn.MEMBERSHIP_POSTCODE + "\",\"password\":\"" + SignedIn.PASSWORD
                + "\",\"phoneNumber\":\"" + SignedIn.PHONE + "\"}";
        Request request = new Request.Builder().url(backend.baseUrl() + "registration")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new AssertionError("registration answered " + response.code());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return email;
    }

    /** The HTTP status the stand-in's token endpoint answers to a password grant for these credentials. */
    public static int passwordGrant(String email, String password) {
        Request request = new Request.Builder().url(TestConnectedCarApplication.backend().baseUrl() + "token")
                .post(new FormBody.Builder().add("grant_type", "password").add("username", email)
                        .add("password", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        Flow.await(() -> activity.findViewById(id) != null);
        activity.findViewById(id).performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
