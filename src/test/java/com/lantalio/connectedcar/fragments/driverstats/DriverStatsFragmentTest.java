/*
 * Robolectric tests of the eco score tab of the main activity, compared with the backend's stats
 * answer for the current driver. Setup opens the tab, waits for its loaded layout and keeps the
 * stats object. From it, the tests pick a range in over_time or the last scores in per_day or
 * per_week. They check the score circles, the distance and the bar graph for the chosen score and
 * range, the stored monthly DriverStat rows, and the eco score hint dialog with its pages. One
 * test detaches, reattaches and removes the tab, then checks that it stays removed once background
 * work has settled.
 */
package com.lantalio.connectedcar.fragments.driverstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Looper;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.data.models.DriverStat;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DriverStatsFragmentTest {
    private MainActivity main;
    private JSONObject stats;

    @Before
    public void openTheEcoScoreTab() throws JSONException {
        MainTabs.forgetBadges();
        main = MainTabs.open();
        MainTabs.select(main, MainTabs.ECO_SCORE);
        MainTabs.shown(main, R.id.driver_stats_loaded);
        stats = MainTabs.backend("drivers/" + Session.getCurrentSession().driverId + "/stats").getJSONObject("stats");
    }

    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void theTabShowsTheLastSevenDaysAndTheHintExplainsTheEcoScore() throws JSONException {
        JSONObject week = range("last_7_days");
        assertEquals(main.getString(R.string.stats_range_7day), text(R.id.driver_stats_selector_button_text));
        // Circle scores are the backend's doubles truncated by the int cast, not rounded, so 73.9
        // shows as 73.
        assertEquals(String.valueOf((int) week.getDouble("ecoScore")), score(R.id.driver_stats_eco_circle));
        assertEquals(String.valueOf((int) week.getDouble("decelerationScore")), score(R.id.driver_stats_brake_circle));
        // The total distance is shown in kilometres through DISTANCE_FORMAT, with no rounding
        // beforehand.
        assertEquals(main.getString(R.string.driver_summary_distance, AppConstants.DISTANCE_FORMAT.format(week.getDouble("distance") / 1000)),
                text(R.id.driver_stats_total_distance));
        assertEquals(main.getString(R.string.stats_graph_title_daily_eco), text(R.id.driver_stats_graph_title));
        // In the 7-day range the graph is daily, with one bar for each of the last seven per_day
        // entries, oldest first.
        assertEquals(lastScores(stats.getJSONArray("per_day"), 7, "ecoScore"), bars());

        // Every per_month entry is stored as a stats_single_month row. Ordered by date, the last
        // row is the latest month, and its distance must match the backend's to within 0.001.
        List<DriverStat> months = new Select().from(DriverStat.class).where("period = ?", "stats_single_month").orderBy("date").execute();
        JSONArray perMonth = stats.getJSONArray("per_month");
        assertEquals(perMonth.length(), months.size());
        assertEquals(perMonth.getJSONObject(perMonth.length() - 1).getJSONObject("stats").getDouble("distance"),
                months.get(months.size() - 1).distance, 0.001);

        main.findViewById(R.id.driver_stats_hint_layout).performClick();
        // The eco score dialog is recognised by its view pager.
        Dialog dialog = Flow.await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.findViewById(R.id.eco_score_view_pager) != null ? shown : null;
        });
        ViewPager pages = dialog.findViewById(R.id.eco_score_view_pager);
        TextView title = dialog.findViewById(R.id.eco_score_detail_title);
        // The title can be empty when the dialog appears, so the test waits for it before
        // comparing.
        Flow.await(() -> title.getText().length() > 0);
        assertEquals(main.getString(R.string.eco_score_detail_overall_title), title.getText().toString());
        // The pager has five pages, and the first one holds the overall explanation.
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals(main.getString(R.string.eco_score_detail_overall_desc),
                description(pages, 0));

        pages.setCurrentItem(1);
        // Paging to 1 should bring up the speeding title. Each try moves the looper's clock on by
        // 100 ms so that the page change can complete.
        Flow.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return title.getText().toString().equals(main.getString(R.string.eco_score_detail_speeding_title));
        });
        assertEquals(main.getString(R.string.eco_score_detail_speeding_desc), description(pages, 1));
    }

    private static String description(ViewPager pages, int position) {
        // Reads the description text from the view of the adapter's fragment at that position.
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(position).getView();
        return ((TextView) page.findViewById(R.id.eco_score_statistic_detail_description)).getText().toString();
    }

    @Test
    public void theChosenScoreAndRangePickTheGraph() throws JSONException {
        // Tapping the speed circle switches the graph to daily speed scores and shows the speed
        // label as selected.
        main.findViewById(R.id.driver_stats_speed_circle).performClick();
        assertEquals(main.getString(R.string.stats_graph_title_daily_speed), text(R.id.driver_stats_graph_title));
        assertEquals(lastScores(stats.getJSONArray("per_day"), 7, "speedScore"), bars());
        assertTrue(main.findViewById(R.id.driver_stats_speed_label_selected).isShown());

        // The 90-day range turns the graph weekly, using the last 12 per_week entries, and the
        // speed circle shows the 90-day speed score.
        chooseRange(R.id.driver_stats_selector_90day_item);
        assertEquals(main.getString(R.string.stats_range_90day), text(R.id.driver_stats_selector_button_text));
        assertEquals(main.getString(R.string.stats_graph_title_weekly_speed), text(R.id.driver_stats_graph_title));
        assertEquals(lastScores(stats.getJSONArray("per_week"), 12, "speedScore"), bars());
        assertEquals(String.valueOf((int) range("last_90_days").getDouble("speedScore")), score(R.id.driver_stats_speed_circle));

        // All time hides the graph layout entirely, and the eco circle shows the score of the
        // forever range.
        chooseRange(R.id.driver_stats_selector_alltime_item);
        assertEquals(main.getString(R.string.stats_range_alltime), text(R.id.driver_stats_selector_button_text));
        assertEquals(View.GONE, main.findViewById(R.id.driver_stats_graph_layout).getVisibility());
        assertEquals(String.valueOf((int) range("forever").getDouble("ecoScore")), score(R.id.driver_stats_eco_circle));
    }

    @Test
    public void statsThatArriveAfterTheTabIsGoneAreLeftAlone() {
        FragmentManager fragments = main.getFragmentManager();
        Fragment tab = fragments.findFragmentByTag("main-activity-fragment-at-position-" + MainTabs.ECO_SCORE);
        // The mark is taken before the transactions, and Flow.backgroundSettled(done) waits on it
        // after them.
        long done = Flow.backgroundTasksDone();
        // The tab is detached, reattached and removed in turn, each step committed at once; the
        // tab must end up removed.
        fragments.beginTransaction().detach(tab).commitNow();
        fragments.beginTransaction().attach(tab).commitNow();
        fragments.beginTransaction().remove(tab).commitNow();

        Flow.backgroundSettled(done);
        assertFalse(tab.isAdded());
    }

    private void chooseRange(int button) {
        // The range selector is looked up inside the loaded layout.
        main.findViewById(R.id.driver_stats_loaded).findViewById(R.id.driver_stats_selector_layout).performClick();
        Dialog dialog = Flow.await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(button) != null ? shown : null;
        });
        dialog.findViewById(button).performClick();
        Flow.await(() -> !dialog.isShowing());
    }

    private JSONObject range(String period) throws JSONException {
        // Finds the stats of a named range, such as last_90_days or forever, in over_time, and
        // fails the test if the name is absent.
        JSONArray overTime = stats.getJSONArray("over_time");
        for (int i = 0; i < overTime.length(); i++) {
            if (overTime.getJSONObject(i).getString("period").equals(period)) {
                return overTime.getJSONObject(i).getJSONObject("stats");
            }
        }
        throw new AssertionError("no " + period);
    }

    /** The last {@code count} scores of the periods, oldest first, a period without trips as 0. */
    private static List<Integer> lastScores(JSONArray periods, int count, String name) throws JSONException {
        List<Integer> scores = new ArrayList<>();
        // Starts count entries before the end; with 20 weeks and a count of 12, it reads entries 8
        // to 19. A null score becomes 0, and every other score is truncated to an int.
        for (int i = periods.length() - count; i < periods.length(); i++) {
            JSONObject period = periods.getJSONObject(i).getJSONObject("stats");
            scores.add(period.isNull(name) ? 0 : (int) period.getDouble(name));
        }
        return scores;
    }

    private List<Integer> bars() {
        // Reads the bar chart's first data set as ints in entry order, matching the oldest-first
        // list from lastScores.
        IBarDataSet bars = ((BarChart) main.findViewById(R.id.driver_stats_graph)).getBarData().getDataSets().get(0);
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < bars.getEntryCount(); i++) {
            values.add((int) bars.getEntryForIndex(i).getY());
        }
        return values;
    }

    private String text(int id) {
        // Looks the text up within the loaded layout only.
        return ((TextView) main.findViewById(R.id.driver_stats_loaded).findViewById(id)).getText().toString();
    }

    private String score(int circle) {
        // Each score circle holds its number in a view_statistic_text_view.
        return ((TextView) main.findViewById(circle).findViewById(R.id.view_statistic_text_view)).getText().toString();
    }
}
