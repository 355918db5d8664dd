/*
 * Robolectric tests of the leaderboard on the achieve tab, compared with the backend's leaderboard
 * and mycarleaderboard answers for the current driver. The tests read the driver's rank from that
 * JSON, wait until the three visible rows show the window around that rank, and switch the time
 * and driver filters through their dialogs. One test saves LeaderboardRankItem rows before the tab
 * is selected, so the movement shown comes from the difference in rank. Another starts with a
 * just-updated stamp already in the leaderboard's preferences. Each test disposes the
 * ActiveAndroid database when it is done.
 */
package com.lantalio.connectedcar.fragments.badges;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.data.models.LeaderboardItem;
import com.lantalio.connectedcar.data.models.LeaderboardRankItem;
import com.lantalio.connectedcar.data.models.LeaderboardTimeFilterType;
import com.lantalio.connectedcar.data.models.LeaderboardVehicleFilterType;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.MainTabs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardFragmentTest {
    /**
     * Row views in display order; assertTheRows picks one by its offset from the first rank shown.
     */
    private static final int[] ROWS = {R.id.leaderboard_loaded_top_item_view, R.id.leaderboard_loaded_middle_item_view,
            R.id.leaderboard_loaded_bottom_item_view};
    private MainActivity main;

    @Before
    public void freshBadges() {
        MainTabs.forgetBadges();
    }

    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void theDriverSeesTheirRankForEachPeriodAndAmongDriversOfTheirModel() throws JSONException {
        openTheLeaderboard();
        JSONArray week = period(MainTabs.backend("leaderboard?driverId=" + driverId()), "last_7_days");
        JSONObject first = week.getJSONObject(0);
        // The first-placed driver's distance is shown in whole kilometres, rounded, through
        // NUMBER_FORMAT; for example, 12345 m gives 12.345, which rounds to 12.
        assertEquals(main.getString(R.string.driver_summary_distance,
                AppConstants.NUMBER_FORMAT.format(Math.round(first.getDouble("distance") / 1000))), text(main, R.id.distance_first));
        assertEquals(String.valueOf(Math.round(first.getDouble("ecoScore"))), score(main.findViewById(R.id.score_first)));
        // The first opening shows the text for an unchanged rank.
        assertEquals(main.getString(R.string.leaderboard_movement_same), text(main, R.id.position));
        assertTheRows(week);

        // Switching to 30 days relabels the filter, and the rows then follow the backend's
        // last_30_days list.
        choose(R.id.time_filter_container, R.id.leaderboard_time_filter_selector_30day_item);
        assertEquals(main.getString(R.string.leaderboard_30_days), text(main, R.id.time_filter));
        assertTheRows(period(MainTabs.backend("leaderboard?driverId=" + driverId()), "last_30_days"));

        // The custom driver filter narrows the board to drivers of the user's model, named Focus
        // in the title, and the rows then follow the mycarleaderboard answer.
        choose(R.id.driver_filter_container, R.id.leaderboard_driver_filter_selector_custom_driver_item);
        assertEquals(main.getString(R.string.leaderboard_driver_filter_title, "Focus"), text(main, R.id.driver_filter));
        JSONArray focus = period(MainTabs.backend("mycarleaderboard?driverId=" + driverId() + "&model=Focus"), "last_30_days");
        assertTheRows(focus);
        Set<String> focusDrivers = new HashSet<>();
        for (int i = 0; i < focus.length(); i++) {
            focusDrivers.add(focus.getJSONObject(i).getString("driverId"));
        }
        // The stored items for the model filter and 30 days must name exactly the drivers the
        // backend returned. Both filter types are stored by their ordinal.
        List<LeaderboardItem> stored = new Select().from(LeaderboardItem.class)
                .where("vehicle_type = ?", LeaderboardVehicleFilterType.MODEL.ordinal())
                .and("time_type = ?", LeaderboardTimeFilterType.LAST_30_DAYS.ordinal()).execute();
        Set<String> storedDrivers = new HashSet<>();
        for (LeaderboardItem item : stored) {
            storedDrivers.add(item.driverId);
        }
        assertEquals(focusDrivers, storedDrivers);
    }

    @Test
    public void theRankMovementSinceTheLastVisitIsShownPerPeriod() throws JSONException {
        main = MainTabs.open();
        JSONObject all = MainTabs.backend("leaderboard?driverId=" + driverId());
        // The stored 7-day rank is two places below the current one, and the stored 90-day rank
        // one place above it. The tab should therefore show up 2 for 7 days and down 1 for 90
        // days.
        new LeaderboardRankItem(LeaderboardTimeFilterType.LAST_7_DAYS, LeaderboardVehicleFilterType.ALL,
                rank(period(all, "last_7_days")) + 2, System.currentTimeMillis(), 0, LeaderboardRankItem.Direction.STATIC.ordinal()).save();
        new LeaderboardRankItem(LeaderboardTimeFilterType.LAST_90_DAYS, LeaderboardVehicleFilterType.ALL,
                rank(period(all, "last_90_days")) - 1, System.currentTimeMillis(), 0, LeaderboardRankItem.Direction.STATIC.ordinal()).save();
        MainTabs.select(main, MainTabs.ACHIEVE);
        // Waits until the movement text begins with Up before comparing the exact plural string.
        Flow.await(() -> main.findViewById(R.id.position) != null && main.findViewById(R.id.position).isShown()
                && text(main, R.id.position).startsWith("Up"));
        // The quantity picks the plural form, and the same 2 is passed again as the format
        // argument.
        assertEquals(main.getResources().getQuantityString(R.plurals.leaderboard_up_movement, 2, 2), text(main, R.id.position));

        choose(R.id.time_filter_container, R.id.leaderboard_time_filter_selector_90day_item);
        Flow.await(() -> text(main, R.id.position).startsWith("Down"));
        assertEquals(main.getResources().getQuantityString(R.plurals.leaderboard_down_movement, 1, 1), text(main, R.id.position));
    }

    /** An application whose leaderboard was fetched just before the app was closed: the cache of that run must not count. */
    public static class FreshCacheLeftByTheLastRun extends TestConnectedCarApplication {
        @Override
        public void onCreate() {
            // Written before super.onCreate, so the app starts with the ALL key stamped as just
            // updated. commit writes synchronously, unlike apply.
            getSharedPreferences("leaderboard-subsystem-preferences", Context.MODE_PRIVATE).edit()
                    .putLong("KEY_LAST_UPDATED-ALL", System.currentTimeMillis()).commit();
            super.onCreate();
        }
    }

    @Test
    @Config(application = FreshCacheLeftByTheLastRun.class)
    public void theCacheOfTheLastRunIsClearedAtStart() throws JSONException {
        // Passing means the rows are filled from the backend in spite of the fresh stamp.
        openTheLeaderboard();
        assertTheRows(period(MainTabs.backend("leaderboard?driverId=" + driverId()), "last_7_days"));
    }

    private void openTheLeaderboard() {
        main = MainTabs.open();
        MainTabs.select(main, MainTabs.ACHIEVE);
        // Waits until the rank movement text is shown and non-empty before any test reads the
        // board.
        Flow.await(() -> main.findViewById(R.id.position) != null && main.findViewById(R.id.position).isShown()
                && text(main, R.id.position).length() > 0);
    }

    /** Opens the filter dialog with a tap on {@code container}, and picks {@code item}. */
    private void choose(int container, int item) {
        main.findViewById(container).performClick();
        // Waits for the newest showing dialog that contains the wanted item, so a dialog left from
        // before is not used.
        Dialog dialog = Flow.await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(item) != null ? shown : null;
        });
        dialog.findViewById(item).performClick();
        // Waits for the dialog to close before the next step reads the filtered board.
        Flow.await(() -> !dialog.isShowing());
    }

    /** The three rows: the top three while the driver ranks first or second, else the two above the driver and the driver. */
    private void assertTheRows(JSONArray drivers) throws JSONException {
        int mine = rank(drivers);
        // Start of the window of rows: ranks 1 and 2 show ranks 1 to 3, while rank 7 shows ranks 5
        // to 7. So mine - from is the driver's own row index; for rank 7 that is 7 - 5 = 2, the
        // bottom row.
        int from = mine <= 2 ? 1 : mine - 2;
        // Waits until the driver's own row shows their rank and the "you" label, then checks the
        // other rows against this list.
        Flow.await(() -> text(main.findViewById(ROWS[mine - from]), R.id.leaderboard_item_position).equals(String.valueOf(mine))
                && text(main.findViewById(ROWS[mine - from]), R.id.leaderboard_item_label).equals(main.getString(R.string.leaderboard_table_you)));
        // Stops early when the list has fewer drivers than there are rows. The array is read as
        // being in rank order, so index from + i - 1 holds rank from + i.
        for (int i = 0; i < ROWS.length && from + i <= drivers.length(); i++) {
            JSONObject driver = drivers.getJSONObject(from + i - 1);
            View row = main.findViewById(ROWS[i]);
            assertEquals(String.valueOf(from + i), text(row, R.id.leaderboard_item_position));
            assertEquals(from + i == mine ? main.getString(R.string.leaderboard_table_you)
                    : main.getString(R.string.leaderboard_table_driver_android, driver.getString("name")), text(row, R.id.leaderboard_item_label));
            assertEquals(main.getString(R.string.driver_summary_distance,
                    AppConstants.distanceFormat.format(Math.round(driver.getDouble("distance") / 1000))), text(row, R.id.leaderboard_item_distance));
        }
    }

    private static JSONArray period(JSONObject leaderboard, String name) throws JSONException {
        // Picks one period's driver list, such as last_7_days, out of a leaderboard answer.
        return leaderboard.getJSONObject("leaderboard").getJSONObject(name).getJSONArray("drivers");
    }

    private static int rank(JSONArray drivers) throws JSONException {
        // Returns the current driver's ranking in the list, and fails the test if the driver is
        // not in it.
        for (int i = 0; i < drivers.length(); i++) {
            if (drivers.getJSONObject(i).getString("driverId").equals(driverId())) {
                return drivers.getJSONObject(i).getInt("ranking");
            }
        }
        throw new AssertionError("the driver is not ranked");
    }

    private static String driverId() {
        return Session.getCurrentSession().driverId;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String score(View statistic) {
        return text(statistic, R.id.view_statistic_text_view);
    }
}
