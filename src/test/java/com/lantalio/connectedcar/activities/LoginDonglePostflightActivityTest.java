/*
 * Covers the dongle confirmation steps around account creation. After signing in, the post-flight
 * screen shows the session's device serial and a plate the server lists for the vehicle.
 * Proceeding marks the details confirmed and opens permissions with the dashboard queued as the
 * next intent; rejecting offers a support call and stores the details as unconfirmed. Before
 * registration, the same reject button opens an email to support, and a shop button opens a viewer
 * intent.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.activeandroid.ActiveAndroid;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.Journey;
import com.lantalio.connectedcar.testing.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginDonglePostflightActivityTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void afterSignInTheUserConfirmsDongleAndVehicleAndGoesOnToPermissions() {
        LoginDonglePostflightActivity postflight =
                Journey.signInThroughTheForm(SignedIn.newAccount(), SignedIn.PASSWORD);
        // The serial view may appear after the screen starts, so the test waits for it before
        // reading.
        Flow.await(() -> postflight.findViewById(R.id.dongle_postflight_device_serial_no));
        Session session = Session.getCurrentSession();
        assertEquals(session.getDeviceSerialNo(), Journey.text(postflight, R.id.dongle_postflight_device_serial_no));
        String plate = Journey.text(postflight, R.id.dongle_postflight_vehicle_reg);
        // The plate must be non-empty and appear, in quotes, in the server's JSON for the
        // session's vehicle. This ties the screen to the server record instead of a fixed value.
        assertTrue(plate, !plate.isEmpty()
                && Journey.serverGet("vehicles/" + session.getVehicleId()).contains("\"" + plate + "\""));

        Journey.click(postflight, R.id.dongle_proceed_button);
        // Confirmation is stored on the session before the next screen starts.
        assertTrue(Session.getCurrentSession().hasConfirmedDetails);
        Intent permissions = shadowOf(postflight).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), permissions.getComponent().getClassName());
        // The permissions screen receives the dashboard intent in its `next-intent` extra, to
        // start once permissions are handled.
        Intent main = permissions.getParcelableExtra("next-intent");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void rejectingTheDetailsOffersACallToSupport() {
        LoginDonglePostflightActivity postflight =
                Journey.signInThroughTheForm(SignedIn.newAccount(), SignedIn.PASSWORD);
        Journey.click(postflight, R.id.dongle_reject_button);
        // Rejecting opens a dialog, and its positive action starts a dial intent to support.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent dial = shadowOf(postflight).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0800 0000000", dial.getDataString());
        // After a rejection the flag is an explicit `FALSE`, not null, which tells it apart from
        // "not yet asked".
        assertEquals(Boolean.FALSE, Session.getCurrentSession().hasConfirmedDetails);
    }

    @Test
    public void beforeRegistrationThePreflightOffersSupportByMailAndTheShop() {
        OnboardingActivity onboarding = Journey.onboarding();
        Journey.click(onboarding, R.id.onboarding_initial_page_register_button);
        // The register button leads to the registration screen, whose first page carries the same
        // reject and shop buttons as the post-flight.
        RegistrationActivity registration = Journey.next(onboarding, RegistrationActivity.class);
        Journey.click(registration, R.id.dongle_reject_button);
        Intent mail = shadowOf(registration).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The scheme-specific part of the `mailto` data is the support address without its scheme.
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());
        Journey.click(registration, R.id.dongle_shop_button);
        assertEquals(Intent.ACTION_VIEW, shadowOf(registration).getNextStartedActivity().getAction());
    }
}
