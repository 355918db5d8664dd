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
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.SignedIn;
import com.lantalio.connectedcar.testing.TripScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class TripsFragmentTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void tripsPageInOnScrollAndASwipedTagStaysAfterAReloadFromTheServer() {
        SignedIn.newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openTrips(main);
        assertEquals("Brixton to Croydon", rowText(list, R.id.trip_list_item_title));
        assertEquals(20, new Select().from(Trip.class).count());

        int firstPage = list.getAdapter().getItemCount();
        list.scrollBy(0, 100000);
        Flow.await(() -> list.getAdapter().getItemCount() > firstPage);
        assertEquals(40, new Select().from(Trip.class).count());

        list.scrollToPosition(0);
        Flow.await(() -> list.getChildAt(1) != null);
        String tripId = ((TripListAdapter) list.getAdapter()).getTripAtPosition(1).tripId;
        assertEquals("Business", rowText(list, R.id.trip_tag_text));
        swipe(list, list.getChildAt(1));
        Flow.await(() -> "Personal".equals(rowText(list, R.id.trip_tag_text)));

        refresh(main);
        Flow.await(() -> list.getVisibility() == View.VISIBLE && new Select().from(Trip.class).count() == 20);
        Trip reloaded = new Select().from(Trip.class).where("tripId = ?", tripId).executeSingle();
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
        shadowOf(connectivity).setActiveNetworkInfo(null);

        swipe(list, list.getChildAt(1));
        TextView snackbar = Flow.await(() -> main.findViewById(android.support.design.R.id.snackbar_text));
        assertEquals("The trip could not be tagged as business", snackbar.getText().toString());
        assertEquals("Business", rowText(list, R.id.trip_tag_text));
        String tripId = ((TripListAdapter) list.getAdapter()).getTripAtPosition(1).tripId;
        assertEquals(null, new Select().from(Trip.class).where("tripId = ?", tripId).<Trip>executeSingle().labels);
    }

    /** Pull to refresh: what the swipe refresh layout calls once the pull is released. */
    private static void refresh(MainActivity main) {
        SwipeRefreshLayout layout = main.findViewById(R.id.swipeRefreshLayout);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
