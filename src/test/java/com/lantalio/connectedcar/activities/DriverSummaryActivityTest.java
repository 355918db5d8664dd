/*
 * Checks that the driver-summary tile on the dashboard opens a screen whose average and longest
 * trip distances match the server's latest trips. The test fetches the same trip page the screen
 * is expected to use, computes both figures itself, and then compares them with the screen's text.
 * `ActiveAndroid.dispose` runs after each test so the next test starts with a fresh database
 * handle.
 */
package com.lantalio.connectedcar.activities;

import static com.lantalio.connectedcar.testing.Dashboard.awaitText;
import static com.lantalio.connectedcar.testing.Dashboard.get;
import static com.lantalio.connectedcar.testing.Dashboard.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.testing.Dashboard;
import com.lantalio.connectedcar.testing.Flow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DriverSummaryActivityTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSummaryTileOpensTheDrivingSummaryOfTheLatestTrips() {
        MainActivity main = Dashboard.open();
        // The JSON body is read as untyped maps, hence the unchecked cast. `%5B` and `%5D` are the
        // percent-encoded brackets of `page[limit]`. Together with `order=desc` and
        // `sort=startTimestamp`, this asks for the 20 most recent trips.
        List<Map<String, Object>> trips = (List<Map<String, Object>>)
                get("trips?order=desc&sort=startTimestamp&page%5Blimit%5D=20").get("data");
        // For example, distances of 3000 and 5000 give total 8000 and longest 5000. The expected
        // average is then 8000 / 2 / 1000 = 4 and the expected maximum is 5000 / 1000 = 5, both
        // passed through `distanceFormat`.
        double total = 0;
        double longest = 0;
        for (Map<String, Object> trip : trips) {
            total += (Double) trip.get("distance");
            longest = Math.max(longest, (Double) trip.get("distance"));
        }
        // The tile is looked up inside a wait because the dashboard may add its tiles after `open`
        // returns.
        View tile = Flow.await(() -> Dashboard.tile(main, R.id.dash_tile_driver_summary));
        assertNotNull(tile);

        // The click lands on the tile's `active_root` child, not on the tile view itself.
        // `Dashboard.start` turns the resulting intent into the running summary activity.
        DriverSummaryActivity summary = Dashboard.start(Dashboard.click(main, tile.findViewById(R.id.active_root)));

        assertEquals(summary.getString(R.string.driver_summary_activity_title), text(summary, R.id.toolbar_title));
        // The average is awaited, not asserted at once, because it is filled in after the screen
        // appears. Once it matches, the maximum is read directly.
        awaitText(summary.findViewById(R.id.avg_distance), summary.getString(R.string.driver_summary_distance,
                AppConstants.distanceFormat.format(total / trips.size() / 1000)));
        assertEquals(summary.getString(R.string.driver_summary_distance, AppConstants.distanceFormat.format(longest / 1000)),
                text(summary, R.id.max_trip));
    }
}
