/*
 * Opens a trip from a signed-in user's trips list and checks its detail screen. It covers start
 * and end places, distance, eco and braking scores, a fuel cost worked out from the stored fuel
 * consumption, the route polyline and markers on the map, the events tab, and relabelling through
 * the tag menu, which also updates the local Trip row. A second test clears the active network
 * before the trip is tapped. It checks that tagging then shows a snackbar and keeps the old
 * subtitle, and that the events tab shows its error layout. Map, events, dialogs and snackbars
 * appear later than the calls that cause them, so each is reached through Flow.await.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.SignedIn;
import com.lantalio.connectedcar.testing.TripScreens;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TripDetailActivityTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void aTappedTripShowsItsRouteStatsCostEventsAndTakesANewLabel() {
        SignedIn.newUser();
        TripDetailActivity detail = openFirstTrip();
        // The trip id is read from the "selectedTrip" extra the list put in the intent. The
        // assertions below therefore compare the screen with the same database row it shows.
        Trip trip = new Select().from(Trip.class).where("tripId = ?", detail.getIntent().getStringExtra("selectedTrip")).executeSingle();
        // The cost title is read only after its layout is visible.
        Flow.await(() -> detail.findViewById(R.id.trip_detail_cost_layout).getVisibility() == View.VISIBLE);

        assertEquals("Brixton", text(detail, R.id.trip_detail_start_location));
        assertEquals("Croydon", text(detail, R.id.trip_detail_end_location));
        assertTrue(text(detail, R.id.trip_detail_distance).startsWith("11.9 km, "));
        assertEquals("92", text(detail.findViewById(R.id.trip_detail_eco_score), R.id.view_statistic_text_view));
        assertEquals("88", text(detail.findViewById(R.id.trip_detail_braking_score), R.id.view_statistic_text_view));
        // The expected text is 1.45 times the trip's fuelConsumption, with two decimals in the
        // default locale. For example, a fuelConsumption of 2.0 gives "Estimated fuel cost: 2.90",
        // and a comma replaces the dot in locales that use one.
        assertEquals("Estimated fuel cost: " + String.format(Locale.getDefault(), "%.2f", 1.45 * trip.fuelConsumption),
                text(detail, R.id.trip_detail_cost_title));
        assertEquals("Personal trip", text(detail, R.id.toolbar_subtitle));

        MapView mapView = detail.findViewById(R.id.trip_detail_map_view);
        assertEquals(View.VISIBLE, mapView.getVisibility());
        MapboxMap map = map(mapView);
        // The route geometry is a comma-separated string, so its point count is the number of
        // comma-split parts. The first polyline on the map must hold exactly that many points.
        int routePoints = trip.routeGeometry.split(",").length;
        assertEquals(routePoints, map.getPolylines().get(0).getPoints().size());
        // start and end markers, then one marker per event once the events are in
        Flow.await(() -> map.getMarkers().size() == 4);

        TabLayout tabs = detail.findViewById(R.id.trip_detail_tabs_container);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // The lambda returns null until the list exists, is visible and has laid out at least one
        // row. Flow.await keeps polling until then and hands back the list itself.
        RecyclerView events = Flow.await(() -> {
            RecyclerView list = detail.findViewById(R.id.events_list);
            return list != null && list.getVisibility() == View.VISIBLE && list.getChildCount() > 0 ? list : null;
        });
        // Two events agree with the four markers awaited above: one for the start, one for the
        // end, and one for each of the two events.
        assertEquals(2, events.getAdapter().getItemCount());
        assertEquals("Harsh braking", text(events.getChildAt(0), R.id.event_type));

        // The tag menu item opens a dialog. The business row is clicked in whichever dialog was
        // shown last.
        detail.findViewById(TripDetailActivity.TAG_TRIP_MENU_ID).performClick();
        Flow.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tag_trip_business_item).performClick();
        // The subtitle change is awaited first, and only then is the Trip row read again from the
        // database. Its labels must now hold the new tag.
        Flow.await(() -> "Business trip".equals(text(detail, R.id.toolbar_subtitle)));
        assertEquals("Business", new Select().from(Trip.class).where("tripId = ?", trip.tripId).<Trip>executeSingle().labels);
    }

    @Test
    public void offlineTheDetailHasNoEventsAndRefusesANewLabel() {
        SignedIn.newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = TripScreens.openTrips(main);
        ConnectivityManager connectivity =
                (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network after the trip list has loaded means the detail screen opens
        // with no connection. Both the label change and the events request made from it are
        // expected to fail.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TripScreens.tap(list, list.getChildAt(1));
        Intent intent = Flow.await(() -> shadowOf(main).getNextStartedActivity());
        TripDetailActivity detail = Robolectric.buildActivity(TripDetailActivity.class, intent).setup().get();
        Flow.await(() -> text(detail, R.id.trip_detail_start_time).length() > 0);

        detail.findViewById(TripDetailActivity.TAG_TRIP_MENU_ID).performClick();
        Flow.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tag_trip_business_item).performClick();
        // The snackbar's text view is found by the design support library's id. The wait returns
        // it as soon as it is in the activity's view tree.
        TextView snackbar = Flow.await(() -> detail.findViewById(android.support.design.R.id.snackbar_text));
        assertEquals("The trip could not be tagged as business trip", snackbar.getText().toString());
        // A refused label leaves the subtitle at the trip's earlier value.
        assertEquals("Personal trip", text(detail, R.id.toolbar_subtitle));

        TabLayout tabs = detail.findViewById(R.id.trip_detail_tabs_container);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // Same polling shape as for the events list: null until the error layout is present and
        // visible, then the layout itself.
        View error = Flow.await(() -> {
            View layout = detail.findViewById(R.id.error_layout);
            return layout != null && layout.getVisibility() == View.VISIBLE ? layout : null;
        });
        assertEquals("Trip events could not be loaded", text(error, R.id.trip_event_error_text));
    }

    /**
     * Starts the dashboard, opens the trips list and taps its second row (child 1). The intent
     * started for it must target TripDetailActivity. The activity built from that intent is
     * returned once its start time text is filled.
     */
    private static TripDetailActivity openFirstTrip() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = TripScreens.openTrips(main);
        TripScreens.tap(list, list.getChildAt(1));
        Intent intent = Flow.await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(TripDetailActivity.class.getName(), intent.getComponent().getClassName());
        TripDetailActivity detail = Robolectric.buildActivity(TripDetailActivity.class, intent).setup().get();
        Flow.await(() -> text(detail, R.id.trip_detail_start_time).length() > 0);
        return detail;
    }

    /**
     * getMapAsync delivers the map in a callback. The AtomicReference holds it, and Flow.await
     * polls get until the value is no longer null.
     */
    private static MapboxMap map(MapView mapView) {
        AtomicReference<MapboxMap> map = new AtomicReference<>();
        mapView.getMapAsync(map::set);
        return Flow.await(map::get);
    }

    /**
     * Reads a TextView's text by id from an activity. A missing id gives null and makes the call
     * throw.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as above, but the search covers only the given view's subtree, such as one event row or
     * one statistic view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
