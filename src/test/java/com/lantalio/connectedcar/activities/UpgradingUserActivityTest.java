/*
 * Follows a signed-in user whose stored FNOL number is set before launch, from the launcher
 * through the dashboard to the upgrade screen. One test types a valid number, sees it stored in
 * international form both locally and on the server, and turns SMS alerts on. The other checks
 * that a stored invalid number is shown, refused with a validation message and not sent to the
 * server, and then that a valid number leads to skipping alerts after a confirmation dialog. Each
 * step is confirmed through Settings and server responses.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpgradingUserActivityTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    /** A signed-in user whose stored number is not a valid mobile number opens the app: the dashboard sends them on. */
    static UpgradingUserActivity upgradeScreen(String storedNumber) {
        SignedIn.newUser();
        new Settings(ConnectedCarApplication.context()).setFnolNumber(storedNumber);
        MainActivity main = Journey.follow(Flow.nextActivity(Robolectric.setupActivity(LauncherActivity.class)),
                MainActivity.class);
        return Journey.next(main, UpgradingUserActivity.class);
    }

    @Test
    public void aUserWithoutAValidNumberAddsOneAndTurnsOnSmsAlerts() {
        UpgradingUserActivity upgrade = upgradeScreen(null);
        Journey.type(upgrade, R.id.upgrade_number_field, "07700 900456");
        assertTrue(upgrade.findViewById(R.id.upgrade_number_submit_button).isEnabled());
        Journey.click(upgrade, R.id.upgrade_number_submit_button);
        Settings settings = new Settings(ConnectedCarApplication.context());
        // The typed "07700 900456" is expected to be stored as "+447700900456": the spaces are
        // dropped and the leading 0 becomes +44.
        Flow.await(() -> "+447700900456".equals(settings.getFnolNumber()));
        // The server's user record must hold the same international form.
        assertTrue(Journey.serverGet("user").contains("\"phoneNumber\":\"+447700900456\""));

        Journey.click(upgrade, R.id.action_sms_alert);
        // Turning alerts on moves the user on to the dashboard. After that, both the local setting
        // and the server's alert flag must be on.
        Journey.next(upgrade, MainActivity.class);
        assertEquals(Settings.SmsAlert.On, settings.getSmsAlert());
        assertTrue(Journey.serverGet("user/smsAlerts").contains("\"smsAlertsEnabled\":true"));
    }

    @Test
    public void anInvalidNumberIsRefusedAndSkippingAlertsIsConfirmed() {
        UpgradingUserActivity upgrade = upgradeScreen("0123 456");
        assertEquals("0123 456", Journey.text(upgrade, R.id.upgrade_number_field));
        Journey.click(upgrade, R.id.upgrade_number_submit_button);
        // A refused number disables the submit button and shows the validation message under the
        // field.
        assertFalse(upgrade.findViewById(R.id.upgrade_number_submit_button).isEnabled());
        assertEquals(upgrade.getString(R.string.enter_valid_mobile_phone_number), ((TextView) upgrade
                .findViewById(R.id.upgrade_number_container).findViewById(R.id.validation_layout_message_view)).getText().toString());
        // No progress layout is shown, and the server still holds SignedIn.PHONE, so nothing was
        // sent.
        assertEquals(View.GONE, upgrade.findViewById(R.id.progress_layout).getVisibility());
        assertTrue(Journey.serverGet("user").contains("\"phoneNumber\":\"" + SignedIn.PHONE + "\""));

        Journey.type(upgrade, R.id.upgrade_number_field, "+44 7700 900789");
        Journey.click(upgrade, R.id.upgrade_number_submit_button);
        // The skip button only exists once the valid number has been accepted, and the wait
        // returns it at that point.
        Flow.await(() -> upgrade.findViewById(R.id.skip_button));
        Journey.click(upgrade, R.id.skip_button);
        // Skipping asks for confirmation first. The positive button confirms, after which the app
        // goes to the dashboard with alerts off.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Journey.next(upgrade, MainActivity.class);
        assertEquals(Settings.SmsAlert.Off, new Settings(ConnectedCarApplication.context()).getSmsAlert());
    }
}
