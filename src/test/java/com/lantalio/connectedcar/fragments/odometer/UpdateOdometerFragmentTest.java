/*
 * Robolectric tests drive the odometer tile, its dialog and the update screen against the test
 * backend. Each test opens the main screen and reads the backend's odometer with odometerOnServer.
 * openUpdateScreen then follows the tile and dialog into the update activity and checks that the
 * same reading is shown at every step. Submitting a correction is checked three ways: the
 * backend's seedOdometer, the local Vehicle row and the tile text. The field is used only once
 * Flow.await sees it enabled.
 */
package com.lantalio.connectedcar.fragments.odometer;

import static com.lantalio.connectedcar.testing.Dashboard.awaitText;
import static com.lantalio.connectedcar.testing.Dashboard.get;
import static com.lantalio.connectedcar.testing.Dashboard.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.activities.UpdateOdometerActivity;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.testing.Dashboard;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The odometer tile, its dialog and the screen that corrects the reading (the vehicle's seed odometer). */
@RunWith(RobolectricTestRunner.class)
public class UpdateOdometerFragmentTest {
    @After
    public void closeDatabase() {
        // Runs after every test so the ActiveAndroid database opened during the test is released
        // before the next test builds its app.
        ActiveAndroid.dispose();
    }

    /**
     * shown must equal the tile's text exactly, in the zero-padded six-digit form that
     * odometerOnServer returns, because the tile, the dialog and the caller all compare against
     * it.
     */
    private static UpdateOdometerActivity openUpdateScreen(MainActivity main, String shown) {
        View tile = Dashboard.tile(main, R.id.dash_odometer_tile);
        awaitText(tile.findViewById(R.id.dash_tile_odometer_text), shown);
        // The click goes to the active_root view inside the tile, not to the tile itself.
        tile.findViewById(R.id.active_root).performClick();
        Dialog dialog = Dashboard.dialog();
        assertEquals(shown, text(dialog.findViewById(R.id.fragment_odometer_text)));
        assertEquals(main.getString(R.string.odometer_tap_to_update_text), text(dialog.findViewById(R.id.fragment_odometer_update_text)));
        // Dashboard.click returns an Intent, and Dashboard.start builds the update activity from
        // it, so the caller gets the live screen.
        Intent update = Dashboard.click(main, dialog.findViewById(R.id.fragment_layout));
        return Dashboard.start(update);
    }

    private static String odometerOnServer() {
        // The backend reports odometer in metres as a Double; the cast fails if the field comes
        // back as any other type.
        double metres = (Double) get("vehicles/" + Session.getCurrentSession().vehicleId).get("odometer");
        // Metres are rounded to whole kilometres and zero-padded to six digits: 12345678.0 m gives
        // 12345.678, rounds to 12346 and formats as "012346".
        return String.format(Locale.ROOT, "%06d", Math.round(metres / 1000));
    }

    @Test
    public void theReadingCanBeViewedAndCorrected() {
        MainActivity main = Dashboard.open();
        String shown = odometerOnServer();
        UpdateOdometerActivity update = openUpdateScreen(main, shown);
        EditText field = update.findViewById(R.id.update_odometer_field);
        View submit = update.findViewById(R.id.update_odometer_submit_button);
        Flow.await(field::isEnabled);
        // The field shows the reading without padding: "012346" parses to 12346 and is expected as
        // "12346".
        assertEquals(String.valueOf(Integer.parseInt(shown)), field.getText().toString());
        assertEquals(update.getString(R.string.update_odometer_item_title), text(update, R.id.update_odometer_message));

        // 60000 km is entered, and both stores keep metres: 60000 × 1000 = 60000000, a Double on
        // the server and an Integer locally.
        field.setText("60000");
        submit.performClick();

        // The activity finishing is the signal that the submit completed, so the checks below only
        // run after it.
        Flow.await(update::isFinishing);
        assertEquals(60000000.0, get("vehicles/" + Session.getCurrentSession().vehicleId).get("seedOdometer"));
        assertEquals(Integer.valueOf(60000000), Vehicle.getVehicleForId(Session.getCurrentSession().vehicleId).seedOdometer);
        // The tile pads the new reading to six digits: 60000 becomes "060000".
        awaitText(Dashboard.tile(main, R.id.dash_odometer_tile).findViewById(R.id.dash_tile_odometer_text), "060000");
    }

    @Test
    public void anEmptyReadingCannotBeSentAndALongerOneIsCutToSixDigits() {
        MainActivity main = Dashboard.open();
        String shown = odometerOnServer();
        UpdateOdometerActivity update = openUpdateScreen(main, shown);
        EditText field = update.findViewById(R.id.update_odometer_field);
        View submit = update.findViewById(R.id.update_odometer_submit_button);
        Flow.await(field::isEnabled);

        // Clearing the field disables submit, and the click is still made to show that the screen
        // then stays open.
        field.setText("");
        assertFalse(submit.isEnabled());
        submit.performClick();
        assertFalse(update.isFinishing());

        // A seven-digit entry is cut to its first six digits, and a non-empty value enables submit
        // again.
        field.setText("1234567");
        assertEquals("123456", field.getText().toString());
        assertTrue(submit.isEnabled());
        // Nothing in this test reached the backend, so its reading still matches what the tile
        // showed at the start.
        assertEquals(shown, odometerOnServer());
    }

    @Test
    public void aCorrectionTheBackendRefusesIsNotKeptAndTheScreenSaysSo() {
        // A fresh account means that expiring its tokens affects only this test's user.
        String email = SignedIn.newAccount();
        MainActivity main = Dashboard.open(email);
        String shown = odometerOnServer();
        String vehicleId = Session.getCurrentSession().vehicleId;
        Integer seed = Vehicle.getVehicleForId(vehicleId).seedOdometer;
        // The local seed must start equal to the backend's, converted to double, so it can serve
        // as the baseline that the refused submit must leave untouched.
        assertEquals(get("vehicles/" + vehicleId).get("seedOdometer"), seed.doubleValue());
        UpdateOdometerActivity update = openUpdateScreen(main, shown);
        EditText field = update.findViewById(R.id.update_odometer_field);
        Flow.await(field::isEnabled);
        // Tokens are expired only after the screen has loaded, so the submit is the first request
        // the backend refuses.
        TestConnectedCarApplication.backend().expireTokens(email);

        field.setText("60000");
        update.findViewById(R.id.update_odometer_submit_button).performClick();

        // The refusal shows the generic server error alert, the screen stays open and the local
        // seed keeps its old value.
        Dashboard.alert(update.getString(R.string.error_generic_server_dialog_message, "Car Genie"));
        assertFalse(update.isFinishing());
        assertEquals(seed, Vehicle.getVehicleForId(vehicleId).seedOdometer);
    }
}
