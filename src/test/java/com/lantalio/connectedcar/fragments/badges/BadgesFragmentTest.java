/*
 * Robolectric tests of the badges list on the second page of the achieve tab, checked against the
 * stored Badge table and the backend's user/badges answer. Setup opens the main activity after
 * MainTabs.forgetBadges, switches to the tab and page, then waits until NIGHT_RIDER is stored as
 * achieved with no local modifications pending. The tests compare the sets of earned badges and
 * open a badge's details dialog. For an earned badge they also share its picture through a
 * chooser. The helpers wait with Flow.await for a row, a dialog or a loaded picture, moving the
 * main looper's clock on where the work runs on timers.
 */
package com.lantalio.connectedcar.fragments.badges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.adapters.BadgesAdapter;
import com.lantalio.connectedcar.data.models.Badge;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.MainTabs;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BadgesFragmentTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openTheBadges() {
        // Badges are forgotten before the activity opens, ahead of anything the activity starts.
        MainTabs.forgetBadges();
        main = MainTabs.open();
        MainTabs.select(main, MainTabs.ACHIEVE);
        TabLayout tabs = MainTabs.shown(main, R.id.achieve_tab_layout);
        ((View) tabs.getTabAt(1).view).performClick();
        list = MainTabs.shown(main, R.id.recycler_view);
        // the trips synced for the dashboard earn badges the backend does not know yet; they are posted to it
        Flow.await(() -> new Select().from(Badge.class).where("achieved = ?", true).and("localModifications = ?", false)
                .and("publicId = ?", "NIGHT_RIDER").count() > 0);
    }

    @After
    public void closeDatabase() {
        // Disposes the ActiveAndroid database after each test, so the next test's activity opens
        // it again.
        ActiveAndroid.dispose();
    }

    @Test
    public void theBadgesEarnedOnTheTripsArePostedShownAndShared() throws JSONException {
        // Stored badges in sequence order, which form the local side of the comparison with the
        // backend.
        List<Badge> stored = new Select().from(Badge.class).orderBy("sequenceNumber").execute();
        JSONArray known = MainTabs.backend("user/badges").getJSONArray("data");
        Set<String> earnedThere = new HashSet<>();
        // Collects the publicBadgeId of each badge the backend marks as achieved.
        for (int i = 0; i < known.length(); i++) {
            if (known.getJSONObject(i).getBoolean("achieved")) {
                earnedThere.add(known.getJSONObject(i).getString("publicBadgeId"));
            }
        }
        Set<String> earnedHere = new HashSet<>();
        for (Badge badge : stored) {
            if (badge.achieved) {
                earnedHere.add(badge.publicId);
            }
        }
        // The two earned sets must be equal both ways: no badge may be earned only locally or only
        // on the backend.
        assertEquals(earnedThere, earnedHere);
        assertTrue(earnedHere.contains("EARLY_BIRD"));
        assertEquals(14, list.getAdapter().getItemCount());

        // An unearned badge's title is not selected; selection is what tells an earned row apart
        // in the wait below.
        assertFalse(((TextView) row("50_TRIPS").findViewById(R.id.badge_title)).isSelected());
        // the list takes the earned badge once the coordinator has handed it the synced badges
        View nightRider = Flow.await(() -> {
            View shown = row("NIGHT_RIDER");
            return ((TextView) shown.findViewById(R.id.badge_title)).isSelected() ? shown : null;
        });
        // The row's picture counts as loaded only once its image view holds a bitmap of width 1.
        assertEquals(1, loaded(nightRider.findViewById(R.id.badge_image)).getWidth());

        // Tapping the earned row opens the details dialog, which shows the badge's name,
        // description and icon, and a share button that is visible.
        nightRider.performClick();
        Dialog details = details();
        assertEquals("Night rider", ((TextView) details.findViewById(R.id.badge_name)).getText().toString());
        assertEquals("You drove between 10pm and 3am.", ((TextView) details.findViewById(R.id.badge_description)).getText().toString());
        assertEquals(1, loaded(details.findViewById(R.id.badge_icon)).getWidth());
        View share = details.findViewById(R.id.badge_details_share);
        assertTrue(share.isShown());
        share.performClick();
        // The share tap starts a chooser wrapping an ACTION_SEND of a PNG, whose stream is a
        // content URI. The file behind that URI sits under sharedImages in the cache folder and
        // must decode to a bitmap wider than zero.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.parse("content://com.lantalio.connectedcar.provider/shared_images/image.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        File picture = new File(main.getCacheDir(), "sharedImages/image.png");
        assertTrue(BitmapFactory.decodeFile(picture.getPath()).getWidth() > 0);
    }

    @Test
    public void aBadgeNotYetEarnedTellsHowToEarnItAndCannotBeShared() {
        // An unearned badge's details say how to earn it, and the share button is GONE rather than
        // merely invisible.
        row("50_TRIPS").performClick();
        Dialog details = details();
        assertEquals("Complete 50 trips.", ((TextView) details.findViewById(R.id.badge_description)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.badge_details_share).getVisibility());
    }

    private Dialog details() {
        // Waits for the newest dialog that is showing and contains a share button; the button
        // marks it as the badge details dialog rather than some other dialog.
        return Flow.await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(R.id.badge_details_share) != null ? shown : null;
        });
    }

    /**
     * The picture Picasso put in the view, once it has: Picasso hands its pictures over in batches on a timer, so the
     * clock of the main looper is moved on while waiting.
     */
    private static Bitmap loaded(ImageView view) {
        return Flow.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Drawable drawable = view.getDrawable();
            // Only a bitmap of width 1 ends the wait; any other drawable, or no drawable, returns
            // null, and the wait goes on.
            return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == 1
                    ? ((BitmapDrawable) drawable).getBitmap() : null;
        });
    }

    /** The shown row of the badge, scrolled to. */
    private View row(String publicId) {
        BadgesAdapter adapter = (BadgesAdapter) list.getAdapter();
        int found = 0;
        // Walks adapter positions from 0 until it reaches the badge with this public id.
        while (!adapter.getBadge(found).publicId.equals(publicId)) {
            found++;
        }
        // Copied into an effectively final local so that the lambda below can capture it.
        int position = found;
        list.scrollToPosition(position);
        // The scrolled-to row has a view holder only after layout. Each try therefore advances the
        // main looper by 50 ms and returns null until the row is bound.
        return Flow.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null ? holder.itemView : null;
        });
    }
}
