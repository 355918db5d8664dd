/*
 * Exercises the in-app settings hub. It checks that each row starts the right screen or system
 * page, and that the SMS-alert switch's prompt, its outcome in `Settings`, and the value sent to
 * the server stay in step. It also checks that a section opened from a trip-export notification
 * returns to the top-level title on back. Flows that leave the hub for the emergency-number screen
 * use Robolectric's start-for-result records and hand the result back with `receiveResult`.
 * `showing` is package-visible and is reused by the emergency-number test to find a dialog by its
 * message.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.pushnotifications.PushCategory;
import com.lantalio.connectedcar.api.pushnotifications.PushNotificationManager;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.MoreTab;
import com.lantalio.connectedcar.testing.Served;
import com.lantalio.connectedcar.testing.SignedIn;
import com.lantalio.connectedcar.testing.Started;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InAppSettingsActivityTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void theHubRowsLeadWhereTheyShouldAndTheSmsSwitchIsSavedOnTheServer() {
        InAppSettingsActivity hub = MoreTab.openSettings(SignedIn.newAccount()).get();
        ListView rows = MoreTab.list(hub, null);

        assertEquals(PersonalizeMyCarActivity.class.getName(),
                MoreTab.tap(hub, rows, hub.getString(R.string.personalize_settings_item_title)).getComponent().getClassName());
        // The app-permissions row opens the system app-details page for this package, using a
        // `package:` URI rather than an activity of the app.
        Intent permissions = MoreTab.tap(hub, rows, hub.getString(R.string.settings_app_permissions));
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permissions.getAction());
        assertEquals("package:" + hub.getPackageName(), permissions.getDataString());
        assertEquals(FnolActivity.class.getName(),
                MoreTab.tap(hub, rows, hub.getString(R.string.fnol_settings_item_title)).getComponent().getClassName());
        // The emergency-number row's subtitle shows the account's phone number.
        assertEquals(SignedIn.PHONE, ((TextView) shadowOf(rows).findItemContainingText(
                hub.getString(R.string.fnol_settings_item_title)).findViewById(R.id.settings_list_item_subtitle)).getText().toString());

        Switch sms = smsSwitch(hub, rows);
        // A new account starts with alerts off. Turning them on asks for confirmation, naming the
        // number the alerts will go to.
        assertFalse(sms.isChecked());
        sms.performClick();
        AlertDialog prompt = showing(hub.getString(R.string.settings_sms_alert_prompt_body, SignedIn.PHONE));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Settings settings = new Settings(hub);
        // Accepting the prompt stores `On` only after the server call completes, hence the wait
        // before checking the body the server received.
        Flow.await(() -> settings.getSmsAlert() == Settings.SmsAlert.On);
        assertTrue(Served.get("user/smsAlerts").contains("\"smsAlertsEnabled\":true"));

        Flow.await(() -> true);
        // The switch is looked up again because the list may rebind its rows after the first
        // change. Turning alerts off needs no prompt here, and the change goes straight to the
        // server.
        smsSwitch(hub, rows).performClick();
        Flow.await(() -> settings.getSmsAlert() == Settings.SmsAlert.Off);
        assertTrue(Served.get("user/smsAlerts").contains("\"smsAlertsEnabled\":false"));

        // Opening the trips section swaps in a nested list, whose export row leads to the
        // trip-export screen.
        ListView trips = MoreTab.openSection(hub, rows, hub.getString(R.string.trips_settings_item_title));
        assertEquals(TripExportActivity.class.getName(),
                MoreTab.tap(hub, trips, hub.getString(R.string.export_trips_settings_item_title)).getComponent().getClassName());
    }

    @Test
    public void editingTheNumberFromThePromptTurnsAlertsOnAndARefusalTurnsTheSwitchBack() {
        String email = SignedIn.newAccount();
        InAppSettingsActivity hub = MoreTab.openSettings(email).get();
        ListView rows = MoreTab.list(hub, null);
        Settings settings = new Settings(hub);

        smsSwitch(hub, rows).performClick();
        showing(hub.getString(R.string.settings_sms_alert_prompt_body, SignedIn.PHONE))
                .getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowActivity.IntentForResult edit = Started.forResult(hub, FnolActivity.class);
        // Returning `RESULT_CANCELED` must undo the toggle. The switch goes back to unchecked and
        // the stored state stays `Unset`, never `On`.
        shadowOf(hub).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);
        Flow.await(() -> !smsSwitch(hub, rows).isChecked());
        assertEquals(Settings.SmsAlert.Unset, settings.getSmsAlert());

        Flow.await(() -> true);
        smsSwitch(hub, rows).performClick();
        showing(hub.getString(R.string.settings_sms_alert_prompt_body, SignedIn.PHONE))
                .getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        edit = Started.forResult(hub, FnolActivity.class);
        // On the second try the number screen is actually run from the intent the hub started, and
        // the number is changed.
        FnolActivity fnol = Robolectric.buildActivity(FnolActivity.class, edit.intent).setup().get();
        EditText number = fnol.findViewById(R.id.fnol_number_field);
        Flow.await(() -> number.getText().length() > 0);
        number.setText("07700900555");
        fnol.findViewById(R.id.fnol_number_submit_button).performClick();
        Flow.await(fnol::isFinishing);
        // The number screen's own result code (`RESULT_OK` after a save) is passed back to the
        // hub, as the platform would.
        shadowOf(hub).receiveResult(edit.intent, shadowOf(fnol).getResultCode(), null);
        // The main looper is advanced by half a second so that work the hub posts with a delay
        // after the result can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Flow.await(() -> settings.getSmsAlert() == Settings.SmsAlert.On);
        assertTrue(Served.get("user/smsAlerts").contains("\"smsAlertsEnabled\":true"));

        // With expired tokens, turning alerts off fails on the server. The hub then shows the
        // failure dialog and leaves the switch checked, so the screen still matches the stored
        // `On` state.
        TestConnectedCarApplication.backend().expireTokens(email);
        Flow.await(() -> true);
        smsSwitch(hub, rows).performClick();
        showing(hub.getString(R.string.permissions_sms_alert_api_call_failed));
        assertTrue(smsSwitch(hub, rows).isChecked());
    }

    @Test
    public void backFromTheTripsSectionTheExportAlertOpenedShowsTheSettingsTitleAgain() {
        SignedIn.newUser();
        Application app = RuntimeEnvironment.getApplication();
        // Posting a trip-export notification is the real entry point under test. Its content
        // intent holds a stack of activity intents.
        PushNotificationManager.showPushNotification(PushCategory.TRIP_EXPORT, "Trips exported", "Your trips are ready", app);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent[] stack = shadowOf(shadowOf(notifications).getNotification(PushCategory.TRIP_EXPORT.getRequestCode())
                .contentIntent).getSavedIntents();
        // The second intent of that stack starts the hub already inside the trips section, which
        // the toolbar title confirms.
        InAppSettingsActivity hub = Robolectric.buildActivity(InAppSettingsActivity.class, stack[1]).setup().get();
        MoreTab.list(hub, null);
        assertEquals(hub.getString(R.string.trips_settings_item_title), title(hub));

        // Both down and up events are sent because the back action is handled on key release. Back
        // from the section returns to the hub's main list and title instead of closing the
        // activity.
        hub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        hub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(hub.getString(R.string.more_settings_item_title), title(hub));
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private static Switch smsSwitch(InAppSettingsActivity hub, ListView rows) {
        // The toggle is found inside the row whose text matches the SMS-alerts label, so the
        // lookup follows the row if the list order changes.
        return MoreTab.row(rows, hub.getString(R.string.settings_sms_alerts)).findViewById(R.id.toggle_switch);
    }

    /**
     * Returns the first dialog that is showing and whose message view text equals `message`
     * exactly, or null when none does yet. Dismissed dialogs and dialogs without a standard
     * message view are skipped.
     */
    static AlertDialog showing(String message) {
        return (AlertDialog) Flow.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView text = dialog.findViewById(android.R.id.message);
                if (dialog.isShowing() && text != null && message.equals(text.getText().toString())) {
                    return dialog;
                }
            }
            return null;
        });
    }
}
