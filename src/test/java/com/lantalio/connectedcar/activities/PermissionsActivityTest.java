/*
 * Runs the permissions step that follows a confirmed post-flight. With location already granted,
 * the location action is disabled; turning on SMS alerts reveals continue and hides skip. With
 * location denied and alerts skipped, a warning must be accepted, which stores alerts as `Off`. If
 * the screen's fragment is removed while the alert request is in flight, the later server reply
 * still stores `On`. Each test reaches the screen through `permissionsScreen`, so a new account
 * and session are made every time.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.Journey;
import com.lantalio.connectedcar.testing.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    /** Signs a new user in through the form and confirms the post-flight; returns the permissions screen. */
    private static PermissionsActivity permissionsScreen() {
        LoginDonglePostflightActivity postflight =
                Journey.signInThroughTheForm(SignedIn.newAccount(), SignedIn.PASSWORD);
        // Proceeding from the post-flight is what starts the permissions screen.
        Journey.click(postflight, R.id.dongle_proceed_button);
        return Journey.next(postflight, PermissionsActivity.class);
    }

    @Test
    public void withLocationGrantedTheUserTurnsOnSmsAlertsAndContinuesToTheDashboard() {
        // The permission is granted before the screen starts, so the screen shows the granted
        // state from its first layout.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionsActivity permissions = permissionsScreen();
        assertFalse(permissions.findViewById(R.id.action).isEnabled());
        assertEquals(permissions.getString(R.string.permissions_location_granted), Journey.text(permissions, R.id.action));

        // Continue stays hidden until an SMS-alert choice has been made.
        assertEquals(View.GONE, permissions.findViewById(R.id.continue_button).getVisibility());
        Journey.click(permissions, R.id.action_sms_alert);
        // Turning alerts on waits for the server call, and the continue button appears once it has
        // succeeded.
        Flow.await(() -> permissions.findViewById(R.id.continue_button).getVisibility() == View.VISIBLE);
        assertEquals(permissions.getString(R.string.permissions_sms_alerts_on), Journey.text(permissions, R.id.action_sms_alert));
        assertEquals(View.GONE, permissions.findViewById(R.id.skip_button).getVisibility());
        assertEquals(Settings.SmsAlert.On, new Settings(ConnectedCarApplication.context()).getSmsAlert());
        assertTrue(Journey.serverGet("user/smsAlerts").contains("\"smsAlertsEnabled\":true"));

        Journey.click(permissions, R.id.continue_button);
        Journey.next(permissions, MainActivity.class);
    }

    @Test
    public void deniedLocationAndSkippedAlertsAreConfirmedBeforeGoingOn() {
        PermissionsActivity permissions = permissionsScreen();
        Journey.click(permissions, R.id.action);
        // Robolectric records the runtime permission request as a started activity, so the test
        // answers it with `receiveResult`.
        Intent request = shadowOf(permissions).getNextStartedActivity();
        // The reply reuses the requested permission names and pairs them with two
        // `PERMISSION_DENIED` results.
        Intent denied = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES,
                        request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(permissions).receiveResult(request, Activity.RESULT_OK, denied);
        assertEquals(permissions.getString(R.string.permissions_location_not_granted), Journey.text(permissions, R.id.action));

        Journey.click(permissions, R.id.skip_button);
        // Skipping without alerts shows a warning first. Only its positive button records `Off`
        // and moves on to the dashboard.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Settings settings = new Settings(ConnectedCarApplication.context());
        Flow.await(() -> settings.getSmsAlert() == Settings.SmsAlert.Off);
        Journey.next(permissions, MainActivity.class);
    }

    @Test
    public void alertsTheServerTurnsOnAfterTheUserHasLeftAreStillKeptOn() {
        PermissionsActivity permissions = permissionsScreen();
        // The count of finished background tasks is taken before the click, so `backgroundSettled`
        // can wait for the work the click starts.
        long done = Flow.backgroundTasksDone();
        Journey.click(permissions, R.id.action_sms_alert);
        FragmentManager fragments = permissions.getFragmentManager();
        // `commitNow` removes the fragment at once, while the alert request is still running. This
        // stands for the user having left the screen.
        fragments.beginTransaction().remove(fragments.findFragmentById(R.id.container)).commitNow();

        Flow.backgroundSettled(done);
        // The server's reply arriving after the fragment is gone still results in `On` in
        // `Settings`.
        assertEquals(Settings.SmsAlert.On, new Settings(ConnectedCarApplication.context()).getSmsAlert());
    }
}
