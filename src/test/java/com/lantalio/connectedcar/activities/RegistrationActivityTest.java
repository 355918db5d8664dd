/*
 * Walks registration from the onboarding screen through the form, the e-mail verification deep
 * link, and the completion and permission screens to the dashboard. It also checks the form's
 * gating and how each server refusal is shown. registrationForm always passes the device screen
 * first and waits for the e-mail field; fill types every field in a fixed order; showsError waits
 * for the error panel before reading it. Addresses built from System.nanoTime keep new accounts
 * from colliding with ones already on the backend.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.Journey;
import com.lantalio.connectedcar.testing.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    private static RegistrationActivity registrationForm() {
        OnboardingActivity onboarding = Journey.onboarding();
        Journey.click(onboarding, R.id.onboarding_initial_page_register_button);
        RegistrationActivity registration = Journey.next(onboarding, RegistrationActivity.class);
        // The first page shown is the device screen, and its proceed button must be pressed before
        // the form's fields exist, hence the wait that follows.
        Journey.click(registration, R.id.dongle_proceed_button);
        Flow.await(() -> registration.findViewById(R.id.registration_email_field));
        return registration;
    }

    /**
     * Types all seven fields, putting the address into both e-mail fields. Calling it again
     * overwrites every field, which the gating test uses to break one rule at a time.
     */
    private static void fill(RegistrationActivity form, String email, String membership, String password,
                             String confirmPassword) {
        Journey.type(form, R.id.registration_email_field, email);
        Journey.type(form, R.id.registration_confirm_email_field, email);
        Journey.type(form, R.id.registration_membership_no_field, membership);
        Journey.type(form, R.id.registration_postcode_field, BackendStandIn.MEMBERSHIP_POSTCODE);
        Journey.type(form, R.id.registration_password_field, password);
        Journey.type(form, R.id.registration_confirm_password_field, confirmPassword);
        Journey.type(form, R.id.registration_fnol_field, SignedIn.PHONE);
    }

    /**
     * Waits until the error layout exists and is visible, since it appears only after the server
     * answers. It then compares the title with the given text and the first button's label with
     * the given string resource.
     */
    private static void showsError(RegistrationActivity registration, String title, int primaryButton) {
        Flow.await(() -> registration.findViewById(R.id.register_error_layout) != null
                && registration.findViewById(R.id.register_error_layout).getVisibility() == View.VISIBLE);
        assertEquals(title, Journey.text(registration, R.id.register_error_title_text));
        assertEquals(registration.getString(primaryButton), Journey.text(registration, R.id.register_button_action_1));
    }

    @Test
    public void aNewUserRegistersVerifiesTheLinkAndReachesTheDashboard() {
        String email = "new." + System.nanoTime() + "@example.com";
        RegistrationActivity registration = registrationForm();
        fill(registration, email, TestConnectedCarApplication.backend().freeMembershipNumber(), SignedIn.PASSWORD,
                SignedIn.PASSWORD);
        Journey.click(registration, R.id.registration_submit_button);
        Flow.await(() -> registration.findViewById(R.id.register_check_email_address_text));
        assertEquals(email, Journey.text(registration, R.id.register_check_email_address_text));

        // The backend records the verification token it mailed, and opening the confirmation deep
        // link with that token mirrors the user tapping the mailed link.
        String token = TestConnectedCarApplication.backend().lastVerificationToken(email);
        RegistrationCompletionActivity completion = Journey.deepLink(
                "connectedcar://registration-confirmation?verification_token=" + token,
                RegistrationCompletionActivity.class);
        Flow.await(() -> completion.findViewById(R.id.dongle_postflight_device_serial_no));
        Session session = Session.getCurrentSession();
        // The completion screen shows the device serial number of the session that the
        // verification signed in.
        assertEquals(session.getDeviceSerialNo(), Journey.text(completion, R.id.dongle_postflight_device_serial_no));
        Journey.click(completion, R.id.dongle_proceed_button);
        Journey.click(completion, R.id.registration_confirmation_success_next_button);
        // Pressing through both completion pages marks the session's details as confirmed.
        assertTrue(Session.getCurrentSession().hasConfirmedDetails);

        // Fine location is granted up front. The test then only taps the SMS alert option and
        // waits for continue to show before it reaches the dashboard.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionsActivity permissions = Journey.next(completion, PermissionsActivity.class);
        Journey.click(permissions, R.id.action_sms_alert);
        Flow.await(() -> permissions.findViewById(R.id.continue_button).getVisibility() == View.VISIBLE);
        Journey.click(permissions, R.id.continue_button);
        Journey.next(permissions, MainActivity.class);
    }

    @Test
    public void theFormKeepsSubmitDisabledUntilEveryRuleHolds() {
        RegistrationActivity form = registrationForm();
        String membership = TestConnectedCarApplication.backend().freeMembershipNumber();
        // Three failing variants are tried in turn: a password the form rejects, a confirmation
        // that differs by one trailing character, and a five-digit phone number. In each, the real
        // submit button stays invisible while its disabled twin shows.
        fill(form, "new@example.com", membership, "password1", "password1");
        assertEquals(View.INVISIBLE, form.findViewById(R.id.registration_submit_button).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.registration_submit_button_disabled).getVisibility());
        fill(form, "new@example.com", membership, SignedIn.PASSWORD, SignedIn.PASSWORD + "x");
        assertEquals(View.INVISIBLE, form.findViewById(R.id.registration_submit_button).getVisibility());
        fill(form, "new@example.com", membership, SignedIn.PASSWORD, SignedIn.PASSWORD);
        Journey.type(form, R.id.registration_fnol_field, "12345");
        assertEquals(View.INVISIBLE, form.findViewById(R.id.registration_submit_button).getVisibility());
        // Tapping the disabled twin must start nothing, so no loading layout is ever inflated.
        Journey.click(form, R.id.registration_submit_button_disabled);
        assertNull(form.findViewById(R.id.register_loading_layout));
    }

    @Test
    public void theServersRefusalsAreShownAsTheCodeMapsThem() {
        // Each refusal uses a fresh form. The seeded address gives the already-exists error, whose
        // first button opens LoginActivity; membership 99999999 gives membership-not-found; the
        // backend's device-less membership gives the device-not-registered error, formatted with a
        // name argument.
        RegistrationActivity inUse = registrationForm();
        fill(inUse, BackendStandIn.SEED_EMAIL, TestConnectedCarApplication.backend().freeMembershipNumber(),
                SignedIn.PASSWORD, SignedIn.PASSWORD);
        Journey.click(inUse, R.id.registration_submit_button);
        showsError(inUse, inUse.getString(R.string.error_register_account_already_exists_title),
                R.string.error_sign_in_button);
        Journey.click(inUse, R.id.register_button_action_1);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(inUse).getNextStartedActivity().getComponent().getClassName());

        RegistrationActivity unknown = registrationForm();
        fill(unknown, "unknown." + System.nanoTime() + "@example.com", "99999999", SignedIn.PASSWORD,
                SignedIn.PASSWORD);
        Journey.click(unknown, R.id.registration_submit_button);
        showsError(unknown, unknown.getString(R.string.error_registration_membership_not_found_title),
                R.string.error_go_back_button);

        RegistrationActivity noDevice = registrationForm();
        fill(noDevice, "nodevice." + System.nanoTime() + "@example.com", BackendStandIn.MEMBERSHIP_WITHOUT_DEVICE,
                SignedIn.PASSWORD, SignedIn.PASSWORD);
        Journey.click(noDevice, R.id.registration_submit_button);
        showsError(noDevice, noDevice.getString(R.string.error_dongle_not_registered_title, "Northwind"),
                R.string.error_go_back_button);
        // On that last error the second button starts an ACTION_DIAL intent for the support number
        // the test expects.
        Journey.click(noDevice, R.id.register_button_action_2);
        Intent dial = shadowOf(noDevice).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0800 0000000", dial.getDataString());
    }
}
