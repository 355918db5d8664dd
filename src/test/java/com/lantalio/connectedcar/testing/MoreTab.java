package com.lantalio.connectedcar.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.InAppSettingsActivity;
import com.lantalio.connectedcar.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowView;

/** The "More" tab of a new signed-in user's main screen, and taps on the rows of the app's list screens. */
public final class MoreTab {
    private static final int MORE = 4;

    private MoreTab() {
    }

    /** A new user signs in, the main screen opens and the user taps the More tab. */
    public static MainActivity open() {
        return open(SignedIn.newAccount());
    }

    /** The user {@code email} signs in, the main screen opens and the user taps the More tab. */
    public static MainActivity open(String email) {
        SignedIn.signIn(email);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.getViewAtPosition(MORE).performClick();
        return main;
    }

    /** The user {@code email} signs in, opens the More tab and taps Settings: the settings hub opens. */
    public static ActivityController<InAppSettingsActivity> openSettings(String email) {
        MainActivity main = open(email);
        Intent next = tap(main, list(main), main.getString(R.string.more_settings_item_title));
        return Robolectric.buildActivity(InAppSettingsActivity.class, next).setup();
    }

    /** Taps the row of {@code rows} showing {@code text}; returns the list of the section it opens in the screen's container. */
    public static ListView openSection(Activity activity, ListView rows, String text) {
        shadowOf(rows).clickFirstItemContainingText(text);
        return Flow.await(() -> {
            ListView list = list(activity, null);
            return list == rows ? null : list;
        });
    }

    /** The list of the More tab, once it is shown. */
    public static ListView list(MainActivity main) {
        return list(main, "main-activity-fragment-at-position-" + MORE);
    }

    /** The list of the list fragment shown under {@code tag} (or, for null, in the screen's container). */
    public static ListView list(Activity activity, String tag) {
        return Flow.await(() -> {
            ListFragment fragment = (ListFragment) (tag == null
                    ? activity.getFragmentManager().findFragmentById(R.id.container)
                    : activity.getFragmentManager().findFragmentByTag(tag));
            return fragment != null && fragment.getView() != null && fragment.getListView().isShown()
                    ? fragment.getListView() : null;
        });
    }

    /** The row of {@code list} on screen that shows {@code text}. */
    public static View row(ListView list, String text) {
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((ShadowView) Shadow.extract(row)).innerText().contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the first row of {@code list} showing {@code text}; returns the intent {@code activity} then starts. */
    public static Intent tap(Activity activity, ListView list, String text) {
        shadowOf(list).clickFirstItemContainingText(text);
        return Flow.nextActivity(activity);
    }
}
