/*
 * Sets up screens and views directly instead of reaching them through the app. These are the
 * onboarding and car-naming activities, two fragments placed in the naming activity's container,
 * the planner fragment's layout bound with ButterKnife, a map annotation adapter row for one
 * search result, and the More list's header row. Most steps pass simply by inflating and binding
 * without throwing. The fragment views and the result row's detail text are also asserted.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.adapters.MapAnnotationAdapter;
import com.lantalio.connectedcar.adapters.more.HeaderListItem;
import com.lantalio.connectedcar.core.helpers.maps.SearchResult;
import com.lantalio.connectedcar.fragments.heretothere.HereToThereEmptyFragment;
import com.lantalio.connectedcar.fragments.heretothere.HereToThereHomeFragment;
import com.lantalio.connectedcar.fragments.toplevel.DriverScoreFragment;
import com.lantalio.connectedcar.testing.SignedIn;

import butterknife.ButterKnife;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that no code of the app opens (README) still lay out the views their classes bind. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void eachScreenBindsTheViewsOfItsLayout() {
        SignedIn.newUser();
        // Only the setup of this activity is checked; it is not kept.
        Robolectric.buildActivity(OnboardingMoreActivity.class).setup();
        // The naming activity serves as the host whose container view holds the fragments in turn.
        Activity host = Robolectric.buildActivity(NamingMyCarActivity.class).setup().get();
        for (Fragment fragment : new Fragment[]{new DriverScoreFragment(), new HereToThereEmptyFragment()}) {
            // commitNow runs the transaction at once, so the fragment's view already exists when
            // it is checked.
            host.getFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
            assertNotNull(fragment.getView());
        }
        // the planner's fields (its device among them) are set by no code, so only its layout is bound
        HereToThereHomeFragment planner = new HereToThereHomeFragment();
        // onCreateView is called with no container and no saved state. ButterKnife then fails at
        // bind if a required bound view is missing from the inflated layout.
        ButterKnife.bind(planner, planner.onCreateView(LayoutInflater.from(host), null, null));
        MapAnnotationAdapter results = new MapAnnotationAdapter(host);
        results.add(new SearchResult("place", "10 Downing Street, London", "10 Downing Street", 51.5034, -0.1276));
        // getView gets no view to reuse and a fresh ListView as parent, so the row is inflated
        // anew and its detail text is read from that row.
        View row = results.getView(0, null, new ListView(host));
        assertEquals("London", ((TextView) row.findViewById(R.id.list_item_detail_textview)).getText().toString());
        // the More list's header row, which no item list of the app holds
        new HeaderListItem(R.string.more_settings_item_title, Gravity.CENTER).createView(new ListView(host), host);
    }
}
