/*
 * Drives a signed-in user from the dashboard's More tab to the account screen and checks that it
 * shows the session's device and driver ids. It then signs out and checks that the session, the
 * stored FNOL number, the push user id and the push group membership are all cleared. The push
 * user is registered in the vehicle-alerts group first, so sign-out has a membership to remove.
 * ActiveAndroid is disposed after each test.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.widget.ListView;

import com.activeandroid.ActiveAndroid;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.fragments.toplevel.MoreFragment;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.Journey;
import com.lantalio.connectedcar.testing.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserAccountSettingsActivityTest {
    @After
    public void closeDatabase() {
        // Closes ActiveAndroid's database after each test, so the next test's application opens
        // its own.
        ActiveAndroid.dispose();
    }

    @Test
    public void theAccountScreenShowsTheIdentifiersAndSignOutEndsTheSession() {
        Session session = SignedIn.newUser();
        String accessToken = session.accessToken;
        // Registers the push token in the vehicle-alerts group and cuts the user_id out of the
        // JSON reply with a regex. The (?s) flag lets .* cross newlines. If the reply has no
        // user_id, replaceAll leaves the whole reply unchanged.
        String pushUser = Journey.server("apps/connected-car/users",
                "{\"device_token\":\"push-token-1\",\"device_type\":\"Android\",\"groups\":[\"vehicle-alerts\"]}",
                accessToken).replaceAll("(?s).*\"user_id\":\"([^\"]+)\".*", "$1");
        Settings settings = new Settings(ConnectedCarApplication.context());
        // Stores the push user id so that the sign-out check below can see it cleared.
        settings.setUserId(pushUser);

        MainActivity main = Journey.dashboard();
        // Position 4 of the bottom navigation is the More tab.
        main.bottomNavigation.getViewAtPosition(4).performClick();
        // Polls the fragment manager until a MoreFragment has an inflated view; returning null
        // means it is not there yet.
        MoreFragment more = (MoreFragment) Flow.await(() -> {
            for (Fragment f : main.getFragmentManager().getFragments()) {
                if (f instanceof MoreFragment && f.getView() != null) {
                    return f;
                }
            }
            return null;
        });
        // Row 1 of the More list is the account entry.
        Journey.clickRow(more.getListView(), 1);
        UserAccountSettingsActivity account = Journey.next(main, UserAccountSettingsActivity.class);
        assertEquals(session.getDeviceId(), Journey.text(account, R.id.user_account_device_id));
        assertEquals(session.getDriverId(), Journey.text(account, R.id.user_account_driver_id));

        // Row 0 of the account list is sign out; it opens a confirmation dialog that is accepted
        // with its positive button.
        Journey.clickRow((ListView) account.findViewById(android.R.id.list), 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Journey.next(account, OnboardingActivity.class);
        assertNull(Session.getCurrentSession());
        assertNull(settings.getFnolNumber());
        assertNull(settings.getUserId());
        // Posting the same device token again, this time without groups, returns the user's
        // record. An empty groups list shows that sign-out left vehicle-alerts.
        assertTrue(Journey.server("apps/connected-car/users",
                "{\"device_token\":\"push-token-1\",\"device_type\":\"Android\"}", accessToken).contains("\"groups\":[]"));
    }
}
