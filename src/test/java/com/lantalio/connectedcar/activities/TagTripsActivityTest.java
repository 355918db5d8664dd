/*
 * Drives the settings hub, from a new account, to the tag-trips screen. It checks that leisure is
 * preselected, and that tapping the business row checks its radio, stores BUSINESS as the default
 * trip label in Settings and is still checked when the screen is reopened. It then opens the trips
 * list on a fresh MainActivity and follows one untagged trip through its shown tag, a swipe and
 * its stored label. Last, it checks that the export screen shows the new default as its trip type.
 */
package com.lantalio.connectedcar.activities;

import static com.lantalio.connectedcar.testing.TripScreens.openTrips;
import static com.lantalio.connectedcar.testing.TripScreens.rowText;
import static com.lantalio.connectedcar.testing.TripScreens.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.adapters.TripListAdapter;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.types.TripLabel;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.MoreTab;
import com.lantalio.connectedcar.testing.SignedIn;
import com.lantalio.connectedcar.testing.TripScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TagTripsActivityTest {
    /**
     * Closes the ActiveAndroid database after each test, so the next test sets up its own store.
     */
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void theChosenDefaultTagIsStoredAndUntaggedTripsTakeIt() {
        InAppSettingsActivity hub = MoreTab.openSettings(SignedIn.newAccount()).get();
        ListView rows = MoreTab.list(hub, null);
        ListView trips = MoreTab.openSection(hub, rows, hub.getString(R.string.trips_settings_item_title));
        // MoreTab.tap hands back the intent the tapped row would start. The same intent is used
        // for both launches of TagTripsActivity below.
        Intent tagTripsScreen = MoreTab.tap(hub, trips, hub.getString(R.string.tag_trips_settings_item_title));
        Application app = RuntimeEnvironment.getApplication();
        TagTripsActivity tagTrips = Robolectric.buildActivity(TagTripsActivity.class, tagTripsScreen).setup().get();
        // Both radios are looked up once and checked after each step. Exactly one of them is
        // expected to be checked at a time.
        RadioButton business = tagTrips.findViewById(R.id.business_radio);
        RadioButton leisure = tagTrips.findViewById(R.id.leisure_radio);
        assertTrue(leisure.isChecked());
        assertFalse(business.isChecked());

        // The click goes to the whole container row, not to the radio. The stored label is read
        // from a new Settings right after the click, with no other step, so the choice must be
        // saved at once.
        tagTrips.findViewById(R.id.business_container).performClick();
        assertTrue(business.isChecked());
        assertFalse(leisure.isChecked());
        assertEquals(TripLabel.BUSINESS, new Settings(app).getDefaultTripLabel());
        // A second activity built from the same intent has to read the stored label back, so its
        // business radio must come up checked.
        TagTripsActivity reopened = Robolectric.buildActivity(TagTripsActivity.class, tagTripsScreen).setup().get();
        assertTrue(((RadioButton) reopened.findViewById(R.id.business_radio)).isChecked());

        // The trip at adapter position 1 is the row later swiped as child 1. Its stored labels are
        // checked as null first, so the swipe starts from an untagged trip.
        RecyclerView list = openTrips(Robolectric.buildActivity(MainActivity.class).setup().get());
        String tripId = ((TripListAdapter) list.getAdapter()).getTripAtPosition(1).tripId;
        assertEquals(null, new Select().from(Trip.class).where("tripId = ?", tripId).<Trip>executeSingle().labels);
        // an untagged trip counts as business, so a swipe offers (and applies) personal
        assertEquals("Personal", rowText(list, R.id.trip_tag_text));
        swipe(list, list.getChildAt(1));
        // The row's new tag text is polled for rather than asserted at once. The stored label is
        // only read after the row has changed.
        Flow.await(() -> "Business".equals(rowText(list, R.id.trip_tag_text)));
        assertEquals("Leisure", new Select().from(Trip.class).where("tripId = ?", tripId).<Trip>executeSingle().labels);

        // The export screen is started from its own starting intent, with no extras from this
        // test, so its trip type field can only come from the default stored above.
        TripExportActivity export = Robolectric.buildActivity(TripExportActivity.class, TripExportActivity.getStartingIntent(app)).setup().get();
        assertEquals("Business", ((TextView) export.findViewById(R.id.export_trip_trip_type_value)).getText().toString());
    }
}
