/*
 * Covers the emergency-number screen reached from the settings hub. It checks three things: the
 * number is prefilled from the account, a national-format entry is normalised to international
 * form, and that form is both sent to the server and saved in `Settings`. It also checks input
 * rules: a malformed number disables submit with a format message, and a server refusal keeps the
 * screen open with an error dialog. `open` pauses the hub before the number screen starts, and the
 * first test resumes it afterwards so the hub's row subtitle can refresh.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.MoreTab;
import com.lantalio.connectedcar.testing.Served;
import com.lantalio.connectedcar.testing.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FnolActivityTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void theEmergencyNumberIsShownChangedAndSaved() {
        ActivityController<InAppSettingsActivity> hub = MoreTab.openSettings(SignedIn.newAccount());
        ListView rows = MoreTab.list(hub.get(), null);
        FnolActivity fnol = open(hub, rows);
        // The field starts with the phone number the test account was created with.
        EditText number = fnol.findViewById(R.id.fnol_number_field);
        assertEquals(SignedIn.PHONE, number.getText().toString());

        // Trace of the normalisation: "07700 900456" is sent as "+447700900456". The leading 0
        // becomes the +44 code and the space is dropped, as both the server body and the stored
        // setting show.
        number.setText("07700 900456");
        fnol.findViewById(R.id.fnol_number_submit_button).performClick();
        // The screen finishes itself after a successful save and reports `RESULT_OK` to the
        // caller.
        Flow.await(fnol::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(fnol).getResultCode());
        assertTrue(Served.get("user").contains("\"phoneNumber\":\"+447700900456\""));
        assertEquals("+447700900456", new Settings(fnol).getFnolNumber());

        // Resuming the hub lets it re-read the stored number. The wait covers the row subtitle
        // being updated after `onResume`.
        hub.resume();
        Flow.await(() -> "+447700900456".equals(subtitle(hub.get(), rows)));
    }

    @Test
    public void aMalformedNumberIsNotSentAndARefusedOneKeepsTheScreenWithAnError() {
        String email = SignedIn.newAccount();
        ActivityController<InAppSettingsActivity> hub = MoreTab.openSettings(email);
        ListView rows = MoreTab.list(hub.get(), null);
        FnolActivity fnol = open(hub, rows);
        EditText number = fnol.findViewById(R.id.fnol_number_field);
        View submit = fnol.findViewById(R.id.fnol_number_submit_button);

        // Five digits fail the format check: the button is disabled as the text changes, with no
        // click needed.
        number.setText("12345");
        assertFalse(submit.isEnabled());
        TextView message = fnol.findViewById(R.id.validation_layout_message_view);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(fnol.getString(R.string.fnol_wrong_format_message), message.getText().toString());

        // An international number with spaces passes, which also hides the format message again.
        number.setText("+44 7700 900789");
        assertTrue(submit.isEnabled());
        assertEquals(View.GONE, message.getVisibility());
        // Expiring the account's tokens makes the next authenticated request fail on the server
        // side. This drives the error path without changing the input.
        TestConnectedCarApplication.backend().expireTokens(email);
        submit.performClick();
        // The shared `showing` helper from the hub test finds the generic server-error dialog by
        // its exact message text.
        InAppSettingsActivityTest.showing(fnol.getString(R.string.error_generic_server_dialog_message, "Car Genie"));
        assertFalse(fnol.isFinishing());
        assertNotEquals("+447700900789", new Settings(fnol).getFnolNumber());
    }

    private static FnolActivity open(ActivityController<InAppSettingsActivity> hub, ListView rows) {
        // The intent comes from tapping the hub's row, so the number screen is built exactly as
        // the hub would start it.
        Intent next = MoreTab.tap(hub.get(), rows, hub.get().getString(R.string.fnol_settings_item_title));
        // The hub is paused first to mirror the activity lifecycle of leaving the hub, which lets
        // the first test resume it later.
        hub.pause();
        FnolActivity fnol = Robolectric.buildActivity(FnolActivity.class, next).setup().get();
        EditText number = fnol.findViewById(R.id.fnol_number_field);
        // The field is filled after setup, so callers get the screen only once the prefilled
        // number is there.
        Flow.await(() -> number.getText().length() > 0);
        return fnol;
    }

    private static String subtitle(Activity hub, ListView rows) {
        // Finds the row whose text contains the emergency-number title and reads that row's
        // subtitle view.
        return ((TextView) shadowOf(rows).findItemContainingText(hub.getString(R.string.fnol_settings_item_title))
                .findViewById(R.id.settings_list_item_subtitle)).getText().toString();
    }
}
