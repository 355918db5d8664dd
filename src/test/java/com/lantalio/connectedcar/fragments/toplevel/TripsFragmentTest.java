/*
 * Robolectric tests exercise the trips tab: paging on scroll, tagging a trip by swiping it,
 * reloading with pull to refresh, failure when there is no network, and day headers under a
 * shifted time zone. Each test signs in a new user, builds MainActivity, and opens the list with
 * openTrips. Checks read both the rows on screen and the Trip table that ActiveAndroid stores.
 * Child 0 of the list is the day header and child 1 is the latest trip. Any change to the default
 * time zones is undone in a finally block, and the @After step disposes the database.
 */
package com.lantalio.connectedcar.fragments.toplevel;

import static com.lantalio.connectedcar.testing.TripScreens.openTrips;
import static com.lantalio.connectedcar.testing.TripScreens.rowText;
import static com.lantalio.connectedcar.testing.TripScreens.swipe;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.adapters.TripListAdapter;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.testing.Dashboard;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.Offline;
import com.lantalio.connectedcar.testing.SignedIn;
import com.lantalio.connectedcar.testing.TripScreens;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TripsFragmentTest {
    @After
    public void closeDatabase() {
        // Releases the ActiveAndroid database so the next test starts with its own.
        ActiveAndroid.dispose();
    }

    @Test
    public void tripsPageInOnScrollAndASwipedTagStaysAfterAReloadFromTheServer() {
        SignedIn.newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openTrips(main);
        assertEquals("Brixton to Croydon", rowText(list, R.id.trip_list_item_title));
        // The first page stores 20 trips locally.
        assertEquals(20, new Select().from(Trip.class).count());

        int firstPage = list.getAdapter().getItemCount();
        // Scrolling far past the end reaches the bottom and triggers loading of the next page,
        // which brings the stored count to 40.
        list.scrollBy(0, 100000);
        Flow.await(() -> list.getAdapter().getItemCount() > firstPage);
        assertEquals(40, new Select().from(Trip.class).count());

        list.scrollToPosition(0);
        // Waits for child 1, the first trip row below the day header, before reading its trip and
        // tag.
        Flow.await(() -> list.getChildAt(1) != null);
        String tripId = ((TripListAdapter) list.getAdapter()).getTripAtPosition(1).tripId;
        assertEquals("Business", rowText(list, R.id.trip_tag_text));
        // Swiping the row flips its tag from Business to Personal.
        swipe(list, list.getChildAt(1));
        Flow.await(() -> "Personal".equals(rowText(list, R.id.trip_tag_text)));

        refresh(main);
        // After the reload the table holds one page again, 20 trips, so the wait also confirms
        // that the earlier 40 were replaced.
        Flow.await(() -> list.getVisibility() == View.VISIBLE && new Select().from(Trip.class).count() == 20);
        Trip reloaded = new Select().from(Trip.class).where("tripId = ?", tripId).executeSingle();
        // The stored label for the swiped trip is still "Business" after the reload, while the
        // next line expects the row to show "Personal".
        assertEquals("Business", reloaded.labels);
        Flow.await(() -> "Personal".equals(rowText(list, R.id.trip_tag_text)));
    }

    @Test
    public void aSwipeOfflineLeavesTheTagAndSaysItCouldNotBeApplied() {
        SignedIn.newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openTrips(main);
        ConnectivityManager connectivity =
                (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        swipe(list, list.getChildAt(1));
        TextView snackbar = Flow.await(() -> main.findViewById(android.support.design.R.id.snackbar_text));
        assertEquals("The trip could not be tagged as business", snackbar.getText().toString());
        // The failed swipe leaves the row tag unchanged and the stored labels null.
        assertEquals("Business", rowText(list, R.id.trip_tag_text));
        String tripId = ((TripListAdapter) list.getAdapter()).getTripAtPosition(1).tripId;
        assertEquals(null, new Select().from(Trip.class).where("tripId = ?", tripId).<Trip>executeSingle().labels);
    }

    @Test
    public void aTripIsListedUnderTheDayItWasTakenOnInThePhonesZone() {
        SignedIn.newUser();
        Instant start = Instant.parse((String) Dashboard.first(Dashboard.get(
                "trips?order=desc&sort=startTimestamp&page%5Blimit%5D=1")).get("startTimestamp"));
        // the phone's zone puts the latest trip on another day than UTC does: east of UTC at half past midnight today,
        // or, for a trip begun before half past ten UTC, west of UTC at eleven last night
        int startMinuteUtc = start.atZone(ZoneOffset.UTC).get(ChronoField.MINUTE_OF_DAY);
        // Trips that start at or after 10:30 UTC are pushed east. For example, a 14:00 start is
        // minute 840, so the offset is 1470 − 840 = 630 minutes (+10:30), and the local time is
        // 00:30 on the next UTC date.
        boolean east = startMinuteUtc >= 10 * 60 + 30;
        // West case: a 09:00 start is minute 540, so the offset is −60 − 540 = −600 minutes
        // (−10:00), and the local time is 23:00 on the previous date. Across both branches,
        // offsets stay between −11:29 and +14:00.
        int offset = (int) TimeUnit.MINUTES.toMillis(east ? 24 * 60 + 30 - startMinuteUtc : -60 - startMinuteUtc);
        TimeZone javaZone = TimeZone.getDefault();
        DateTimeZone jodaZone = DateTimeZone.getDefault();
        // The Java and Joda default zones are both set to the same offset, and the originals saved
        // above are restored in finally so later tests keep the usual zone.
        TimeZone.setDefault(new SimpleTimeZone(offset, "Phone"));
        DateTimeZone.setDefault(DateTimeZone.forOffsetMillis(offset));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = openTrips(main);
            // Confirms that row 1 is the latest trip the offset was computed from.
            assertEquals(start.toEpochMilli(), ((TripListAdapter) list.getAdapter()).getTripAtPosition(1).startTimestamp.getTime());
            assertEquals(main.getString(east ? R.string.today : R.string.yesterday),
                    ((TextView) list.getChildAt(0)).getText().toString());
        } finally {
            TimeZone.setDefault(javaZone);
            DateTimeZone.setDefault(jodaZone);
        }
    }

    @Test
    public void offlineAtTheFirstOpenTheTripsSayTheyCouldNotBeLoaded() {
        SignedIn.newUser();
        // Offline is closed at the end of the try block, on success or failure.
        try (Offline offline = Offline.now()) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Position 1 of the bottom navigation is tapped here to reach the trips list.
            main.bottomNavigation.getViewAtPosition(1).performClick();
            String couldNotLoad = main.getString(R.string.error_unknown_snackbar_title);
            Flow.await(() -> {
                TextView snackbar = main.findViewById(android.support.design.R.id.snackbar_text);
                // getText returns a CharSequence, so contentEquals compares the characters rather
                // than object identity.
                return snackbar != null && couldNotLoad.contentEquals(snackbar.getText());
            });
        }
    }

    /** Pull to refresh: what the swipe refresh layout calls once the pull is released. */
    private static void refresh(MainActivity main) {
        SwipeRefreshLayout layout = main.findViewById(R.id.swipeRefreshLayout);
        try {
            // Reads SwipeRefreshLayout's private mListener field by reflection and calls its
            // onRefresh directly. If the field cannot be found or read, the failure is rethrown as
            // IllegalStateException.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
