/*
 * Robolectric tests check the dashboard screen against the test backend. The tile test fetches the
 * vehicle, the latest trip, the latest fuel reading, the device and the driver stats with get,
 * then compares each tile and toolbar field with the value derived from those records. Other tests
 * patch the backend and pull to refresh, expire a fresh account's tokens to reach the
 * sign-in-again dialog, open the connection dialog, and follow the call and parking buttons to the
 * intents they start. Each test opens its own MainActivity with Dashboard.open, and the @After
 * step disposes the ActiveAndroid database.
 */
package com.lantalio.connectedcar.fragments.toplevel;

import static com.lantalio.connectedcar.testing.Dashboard.awaitText;
import static com.lantalio.connectedcar.testing.Dashboard.first;
import static com.lantalio.connectedcar.testing.Dashboard.get;
import static com.lantalio.connectedcar.testing.Dashboard.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.LoginActivity;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.activities.OnboardingActivity;
import com.lantalio.connectedcar.core.Formatters;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.testing.Dashboard;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    @After
    public void closeDatabase() {
        // Releases the ActiveAndroid database opened during the test so the next test starts with
        // its own.
        ActiveAndroid.dispose();
    }

    @Test
    public void theTilesShowTheCarFromTheBackend() {
        MainActivity main = Dashboard.open();
        Session session = Session.getCurrentSession();
        Map<String, Object> vehicle = get("vehicles/" + session.vehicleId);
        // page%5Blimit%5D is the URL-encoded page[limit]; together with the descending sort on
        // startTimestamp, it asks for only the latest trip.
        Map<String, Object> lastTrip = first(get("trips?order=desc&sort=startTimestamp&page%5Blimit%5D=1"));
        // Fetches the newest reading with filter type 2F for this vehicle; its value arrives as a
        // string and is parsed for the fuel tile below.
        Map<String, Object> fuel = first(get("vehicles/" + session.vehicleId + "/pids?filter.type=2F&order=desc&page%5Blimit%5D=1"));
        Map<String, Object> device = first(get("devices/" + session.deviceId));

        assertEquals(vehicle.get("licensePlate"), text(main, R.id.dashboard_toolbar_title));
        assertEquals(main.getString(R.string.dashboard_vehicle_details, vehicle.get("make"), vehicle.get("model"),
                vehicle.get("variant")), text(main, R.id.dashboard_toolbar_subtitle));
        assertEquals("My car", text(main, R.id.dashboard_toolbar_name_car_text));
        // The last-trip title is taken from the device's address suburb, not from the trip record.
        assertEquals(((Map<?, ?>) device.get("address")).get("suburb"), text(main, R.id.dashboard_last_trip_title));

        View faults = Dashboard.tile(main, R.id.dash_tile_4);
        // Counts the confirmed, current fault codes. The count is passed twice below: once to
        // choose the plural form and once as its format argument.
        int current = ((List<?>) get("vehicles/" + session.vehicleId
                + "/dtcs?filter.faultType=confirmed&filter.isCurrent=true").get("data")).size();
        assertEquals(main.getResources().getQuantityString(R.plurals.dash_faults_bad_title, current, current),
                text(faults.findViewById(R.id.dash_tile_title)));
        View lastTripTile = Dashboard.tile(main, R.id.dash_tile_last_trip);
        assertEquals(((Map<?, ?>) lastTrip.get("startAddress")).get("suburb"),
                text(lastTripTile.findViewById(R.id.dash_tile_lasttrip_origin_text)));
        assertEquals(((Map<?, ?>) lastTrip.get("endAddress")).get("suburb"),
                text(lastTripTile.findViewById(R.id.dash_tile_lasttrip_destination_text)));
        View battery = Dashboard.tile(main, R.id.dash_tile_1);
        assertEquals(main.getString(R.string.tile_battery_health_healthy_title), text(battery.findViewById(R.id.dash_tile_title)));
        // The subtitle is the latest trip's resting battery voltage, formatted with
        // Formatters.voltageFormat and followed by " V".
        assertEquals(Formatters.voltageFormat.format(lastTrip.get("restingBatteryVoltage")) + " V",
                text(battery.findViewById(R.id.dash_tile_subtitle)));
        View ecoScore = Dashboard.tile(main, R.id.dash_tile_eco_score);
        // The tile shows the seven-day eco score rounded to a whole number, so 71.5 is expected as
        // "72".
        assertEquals(String.valueOf(Math.round(lastSevenDaysEcoScore(session))),
                text(ecoScore.findViewById(R.id.view_statistic_text_view)));
        View odometer = Dashboard.tile(main, R.id.dash_odometer_tile);
        // Uses the same metres-to-kilometres rule as the odometer tile: 60000000.0 m divides to
        // 60000 and pads to "060000".
        assertEquals(String.format(Locale.ROOT, "%06d", Math.round((Double) vehicle.get("odometer") / 1000)),
                text(odometer.findViewById(R.id.dash_tile_odometer_text)));
        View fuelTile = Dashboard.tile(main, R.id.dash_tile_fuel_level);
        // The fuel string is parsed, rounded and given a "%" sign, for example "48.6" becomes
        // "49%". awaitText is used because this subtitle may be filled in after the screen opens.
        awaitText(fuelTile.findViewById(R.id.dash_tile_subtitle), main.getString(R.string.fuel_level_tile_subtitle,
                Math.round(Double.parseDouble((String) fuel.get("value"))) + "%"));
    }

    /**
     * Scans the stats' over_time list for the entry whose period is last_7_days and returns its
     * ecoScore. If there is no such entry, it throws an AssertionError so the test fails instead
     * of comparing against a default.
     */
    @SuppressWarnings("unchecked")
    private static double lastSevenDaysEcoScore(Session session) {
        Map<String, Object> stats = (Map<String, Object>) get("drivers/" + session.driverId + "/stats").get("stats");
        for (Map<String, Object> period : (List<Map<String, Object>>) stats.get("over_time")) {
            if ("last_7_days".equals(period.get("period"))) {
                return (Double) ((Map<String, Object>) period.get("stats")).get("ecoScore");
            }
        }
        throw new AssertionError("no last_7_days stats");
    }

    @Test
    public void pullingDownFetchesTheCarAgain() {
        MainActivity main = Dashboard.open();
        // The rename is made on the backend after the screen has loaded, so "Renamed" can only
        // appear if the refresh fetches the car again.
        Dashboard.patch("vehicles/" + Session.getCurrentSession().vehicleId, "{\"name\":\"Renamed\"}");

        Dashboard.pullToRefresh(main.findViewById(R.id.swipe_to_refresh_layout));

        awaitText(main.findViewById(R.id.dashboard_toolbar_name_car_text), "Renamed");
    }

    @Test
    public void aSessionTheBackendNoLongerAcceptsAsksToSignInAgain() {
        String email = SignedIn.newAccount();
        MainActivity main = Dashboard.open(email);
        // Expiring the tokens after the first load makes the refresh the first request the backend
        // refuses.
        TestConnectedCarApplication.backend().expireTokens(email);

        Dashboard.pullToRefresh(main.findViewById(R.id.swipe_to_refresh_layout));

        // Flow.await hands back the lambda's result once it is not null, so the test waits until
        // the latest dialog is an AlertDialog.
        AlertDialog dialog = Flow.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        assertEquals(main.getString(R.string.error_unauthorized_failure, "Example Motoring"),
                text(dialog.findViewById(android.R.id.message)));
        // The neutral button leads on to two activities. Their start order is not fixed, so they
        // are compared as a set.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Set<String> started = new HashSet<>(Arrays.asList(Flow.nextActivity(main).getComponent().getClassName(),
                Flow.nextActivity(main).getComponent().getClassName()));
        assertEquals(new HashSet<>(Arrays.asList(OnboardingActivity.class.getName(), LoginActivity.class.getName())),
                started);
    }

    @Test
    public void theToolbarShowsTheCarIsConnectedAndExplainsIt() {
        MainActivity main = Dashboard.open();
        ImageView status = main.findViewById(R.id.dashboard_toolbar_car_status_image);
        Flow.await(() -> status.getVisibility() == View.VISIBLE);
        // The shadow reports which drawable resource the image was created from, so the check
        // covers the connected icon itself and not just its visibility.
        assertEquals(R.drawable.car_connected, shadowOf(status.getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.dashboard_toolbar_car_status).performClick();

        Dialog dialog = Dashboard.dialog();
        assertEquals(main.getString(R.string.car_status_connected, "Car Genie"),
                text(dialog.findViewById(R.id.status_connected_textview)));
        dialog.findViewById(R.id.carstatus_dismiss).performClick();
        // The dismiss button must close the dialog, and the test waits until it is no longer
        // showing.
        Flow.await(() -> !dialog.isShowing());
    }

    @Test
    public void theCallButtonHandsTheDialIntentToTheSystem() {
        MainActivity main = Dashboard.open();

        main.findViewById(R.id.dashboard_toolbar_call).performClick();
        // The call button opens a dialog, and only its call-us button produces the dial intent.
        Intent dial = Dashboard.click(main, Dashboard.dialog().findViewById(R.id.call_dialog_call_us_button));

        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0800 1234567"), dial.getData());
    }

    @Test
    public void theParkingTileOpensTheParkingAppsStorePage() {
        MainActivity main = Dashboard.open();
        View parking = Dashboard.tile(main, R.id.dash_tile_6);
        assertNotNull("the parking tile is on the dashboard", parking);

        // The click goes to the tile's active_root view, and the returned Intent is the one
        // checked below.
        Intent store = Dashboard.click(main, parking.findViewById(R.id.active_root));

        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id="), store.getData());
    }
}
