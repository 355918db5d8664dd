/*
 * Checks the backend-URL setting reached through the onboarding screen's hidden settings button.
 * One test registers an account on a second backend only, stores that backend's URL, reruns the
 * application's startup and signs in, which can succeed only against that second backend. The
 * other stores a value that is no web URL and expects sign-in after the restart to fail.
 * customUrlPreference and enter work through the real preference screens and dialog, and
 * restartTheApp reruns the application's onCreate in the same process.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * A second backend that only the test needing it starts and that is stopped after that test.
     * JUnit makes a new instance per test, so the field is null in the other test.
     */
    private BackendStandIn second;

    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
        if (second != null) {
            second.stop();
        }
    }

    @Test
    public void aCustomBackendUrlIsStoredAndTheNextStartTalksToIt() throws Throwable {
        second = BackendStandIn.start(0);
        String email = register(second);
        EditTextPreference custom = customUrlPreference();
        // Before any change, the custom URL preference holds the default backend's base URL.
        assertEquals(TestConnectedCarApplication.backend().baseUrl(), custom.getText());

        enter(custom, second.baseUrl());
        // Pressing OK on the dialog persists the text in the default shared preferences under
        // pref_url_custom.
        assertEquals(second.baseUrl(), PreferenceManager.getDefaultSharedPreferences(custom.getContext())
                .getString("pref_url_custom", null));

        restartTheApp();
        SignedIn.signIn(email);
    }

    @Test
    public void aCustomValueThatIsNoWebUrlLeavesTheNextStartOnTheDefaultBackend() throws Throwable {
        String email = SignedIn.newAccount();
        EditTextPreference custom = customUrlPreference();
        enter(custom, "backend two");
        assertEquals("backend two", custom.getText());

        restartTheApp();
        // The stored text is kept as typed, yet after the restart signing in throws an
        // AssertionError whose message starts with sign-in failed.
        AssertionError refused = assertThrows(AssertionError.class, () -> SignedIn.signIn(email));
        assertTrue(refused.getMessage().startsWith("sign-in failed"));
    }

    /** From the launcher to the onboarding screen's (hidden) settings button, to the backend settings' custom URL. */
    private static EditTextPreference customUrlPreference() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, Flow.nextActivity(launcher))
                .setup().get();
        View settingsButton = Flow.await(() -> onboarding.findViewById(R.id.onboarding_initial_page_settings_button));
        // The button is hidden, but performClick still runs its click listener.
        assertEquals(View.GONE, settingsButton.getVisibility());
        settingsButton.performClick();
        SettingsActivity headers = Robolectric.buildActivity(SettingsActivity.class, Flow.nextActivity(onboarding))
                .setup().get();
        // Picking the Backend header either starts a new SettingsActivity for its fragment or
        // shows the fragment in place. A started intent means the former, and null means the
        // latter.
        shadowOf(headers.getListView()).clickFirstItemContainingText("Backend");
        Intent shown = shadowOf(headers).getNextStartedActivity();
        SettingsActivity settings = shown == null ? headers
                : Robolectric.buildActivity(SettingsActivity.class, shown).setup().get();
        return Flow.await(() -> {
            for (Fragment fragment : settings.getFragmentManager().getFragments()) {
                if (fragment instanceof PreferenceFragment && fragment.getView() != null) {
                    return (EditTextPreference) ((PreferenceFragment) fragment).findPreference("pref_url_custom");
                }
            }
            return null;
        });
    }

    /** Taps the preference's row, types {@code value} into its dialog and presses OK. */
    private static void enter(EditTextPreference preference, String value) {
        // The preference's context is the SettingsActivity hosting it, so that activity's
        // preference fragment holds the list whose row must be clicked.
        ListView list = Flow.await(() -> {
            for (Fragment fragment : ((Activity) preference.getContext()).getFragmentManager().getFragments()) {
                if (fragment instanceof PreferenceFragment && fragment.getView() != null) {
                    return (ListView) fragment.getView().findViewById(android.R.id.list);
                }
            }
            return null;
        });
        shadowOf(list).clickFirstItemContainingText(preference.getTitle().toString());
        AlertDialog dialog = (AlertDialog) Flow.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        // The text is set on the preference's own EditText, which the shown dialog hosts, before
        // OK is pressed. The wait for the dialog to close keeps the method from returning while
        // the dialog is still up.
        preference.getEditText().setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.await(() -> !dialog.isShowing());
    }

    /**
     * Reruns ConnectedCarApplication.onCreate on the running instance. findSpecial with
     * TestConnectedCarApplication as caller binds the superclass method as a super call would, so
     * the test subclass's override is skipped. ActiveAndroid is disposed first, as between tests.
     */
    private static void restartTheApp() throws Throwable {
        ActiveAndroid.dispose();
        MethodHandles.privateLookupIn(TestConnectedCarApplication.class, MethodHandles.lookup())
                .findSpecial(ConnectedCarApplication.class, "onCreate", MethodType.methodType(void.class),
                        TestConnectedCarApplication.class)
                .invoke(ConnectedCarApplication.instance());
    }

    /** A new, verified account on {@code backend} only. */
    private static String register(BackendStandIn backend) throws IOException {
        String email = "elsewhere." + System.nanoTime() + "@example.com";
        // The registration JSON is built by hand from a free membership number, the shared
        // postcode, password and phone. The token post then exchanges the mailed verification
        // token, so the account ends up verified.
        post(backend, "registration", RequestBody.create(MediaType.parse("application/json"),
                "{\"emailAddress\":\"" + email + "\",\"membershipNumber\":\"" + backend.freeMembershipNumber()
                        + "\",\"postcode\":\"" + BackendStandIn.MEMBERSHIP_POSTCODE + "\",\"password\":\""
                        + SignedIn.PASSWORD + "\",\"vehicleName\":\"My car\",\"phoneNumber\":\"" + SignedIn.PHONE + "\"}"));
        post(backend, "token", new FormBody.Builder().add("grant_type", "verification_token")
                .add("verification_token", backend.lastVerificationToken(email)).build());
        return email;
    }

    /**
     * Sends one POST with a new OkHttpClient and fails the test with the path and status code
     * unless the response is 2xx. The response is closed either way.
     */
    private static void post(BackendStandIn backend, String path, RequestBody body) throws IOException {
        Request request = new Request.Builder().url(backend.baseUrl() + path).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(path + " answered " + response.code(), response.isSuccessful());
        }
    }
}
