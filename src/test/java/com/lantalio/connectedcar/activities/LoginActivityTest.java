/*
 * Drives the sign-in form reached from onboarding against the test server. A valid sign-in stores
 * a full session and leads to the post-flight check. A wrong password shows the
 * invalid-credentials error. An unverified address is sent to the check-email screen. Empty or
 * malformed fields never start a sign-in. `loginScreen` and `submit` are shared by all the tests,
 * so each one starts from the onboarding screen with a clean session.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.Journey;
import com.lantalio.connectedcar.testing.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    /**
     * Reaches the form the way a user does, through the onboarding sign-in button, so the intent
     * `LoginActivity` receives is the one onboarding builds.
     */
    private static LoginActivity loginScreen() {
        OnboardingActivity onboarding = Journey.onboarding();
        Journey.click(onboarding, R.id.onboarding_initial_page_signin_button);
        return Journey.next(onboarding, LoginActivity.class);
    }

    /**
     * Both fields are typed before the click, so validation sees the complete form. When
     * validation fails, the click hits a disabled button.
     */
    private static void submit(LoginActivity login, String email, String password) {
        Journey.type(login, R.id.login_form_email_field, email);
        Journey.type(login, R.id.login_form_password_field, password);
        Journey.click(login, R.id.login_form_login_button);
    }

    @Test
    public void signingInStoresTheSessionAndGoesOnToThePostflight() {
        String email = SignedIn.newAccount();
        LoginActivity login = loginScreen();
        submit(login, email, SignedIn.PASSWORD);

        Journey.next(login, LoginDonglePostflightActivity.class);
        Session session = Session.getCurrentSession();
        assertNotNull(session.accessToken);
        assertNotNull(session.refreshToken);
        assertNotNull(session.getDriverId());
        assertNotNull(session.getVehicleId());
        assertNotNull(session.getDeviceSerialNo());
        // A fresh sign-in must not count as confirmed: `hasConfirmedDetails` may be null or false,
        // but not true.
        assertFalse(session.hasConfirmedDetails != null && session.hasConfirmedDetails);
        Settings settings = new Settings(ConnectedCarApplication.context());
        // The emergency number is filled from the account after sign-in, possibly later than the
        // session, so it is awaited.
        assertEquals(SignedIn.PHONE, Flow.await(settings::getFnolNumber));
    }

    @Test
    public void aWrongPasswordShowsTheInvalidCredentialsError() {
        String email = SignedIn.newAccount();
        LoginActivity login = loginScreen();
        submit(login, email, "Wrong1234");

        // The error layout may not exist yet, so the null check comes before the visibility check.
        Flow.await(() -> login.findViewById(R.id.login_error_layout) != null
                && login.findViewById(R.id.login_error_layout).getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.error_invalid_username_password_title),
                Journey.text(login, R.id.login_progress_error_title));
        assertEquals(login.getString(R.string.error_invalid_username_password_text),
                Journey.text(login, R.id.login_progress_error_text));
        // A refused sign-in leaves no session and starts no other screen.
        assertNull(Session.getCurrentSession());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anUnconfirmedAddressIsSentToTheCheckEmailScreen() {
        String email = Journey.unverifiedAccount();
        LoginActivity login = loginScreen();
        submit(login, email, SignedIn.PASSWORD);

        // The check-email screen shows the address the user typed, and no session is kept for the
        // unverified account.
        RegistrationActivity checkEmail = Journey.next(login, RegistrationActivity.class);
        assertEquals(email, Journey.text(checkEmail, R.id.register_check_email_address_text));
        assertNull(Session.getCurrentSession());
    }

    @Test
    public void anEmptyOrMalformedFieldIsRefusedBeforeAnyCall() {
        LoginActivity login = loginScreen();
        // The first call fails on the email format, the second on the empty password. After each,
        // the login button stays disabled.
        submit(login, "not-an-email", SignedIn.PASSWORD);
        assertFalse(login.findViewById(R.id.login_form_login_button).isEnabled());
        submit(login, "driver@example.com", "");
        assertFalse(login.findViewById(R.id.login_form_login_button).isEnabled());
        // No progress fragment means the request was never started, which is how "before any call"
        // is checked.
        assertNull(login.getFragmentManager().findFragmentByTag("FRAGMENT_TAG_LOGIN_PROGRESS"));
        assertNull(Session.getCurrentSession());
    }
}
