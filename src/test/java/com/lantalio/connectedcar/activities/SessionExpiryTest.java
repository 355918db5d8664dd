/*
 * Checks what happens when the backend stops accepting a signed-in session's tokens. A call made
 * with an expired access token goes on after a refresh, while a refused refresh clears the session
 * and sends the user back through sign-in.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.Journey;
import com.lantalio.connectedcar.testing.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** TokenAuthenticator and the screens' guards when the backend no longer takes the session's tokens. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheCallGoesOn() {
        String email = SignedIn.newAccount();
        Session session = SignedIn.signIn(email);
        // Clearing the stored FNOL number makes the dashboard open UpgradingUserActivity. Its
        // phone form gives an authenticated call to make once the access token has expired.
        new Settings(ConnectedCarApplication.context()).setFnolNumber(null);
        UpgradingUserActivity upgrade = Journey.next(Journey.dashboard(), UpgradingUserActivity.class);
        TestConnectedCarApplication.backend().expireAccessTokens(email);

        Journey.type(upgrade, R.id.upgrade_number_field, "07700 900321");
        Journey.click(upgrade, R.id.upgrade_number_submit_button);
        Flow.await(() -> upgrade.findViewById(R.id.skip_button));
        // Both tokens differ from the ones sign-in stored, so a refresh happened. The server holds
        // the typed number in international form with the spaces removed.
        assertNotEquals(session.accessToken, Session.getCurrentSession().accessToken);
        assertNotEquals(session.refreshToken, Session.getCurrentSession().refreshToken);
        assertTrue(Journey.serverGet("user").contains("\"phoneNumber\":\"+447700900321\""));
    }

    @Test
    public void aRefusedRefreshEndsTheSessionAndAsksTheUserToSignInAgain() {
        String email = SignedIn.newAccount();
        SignedIn.signIn(email);
        // All tokens expire before the dashboard opens, so its first server call fails and the
        // refresh is refused.
        TestConnectedCarApplication.backend().expireTokens(email);
        MainActivity main = Journey.dashboard();

        AlertDialog dialog = (AlertDialog) Flow.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        // By the time the alert shows, the session is already gone. Its neutral button starts
        // LoginActivity and then OnboardingActivity, read in launch order.
        assertNull(Session.getCurrentSession());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(LoginActivity.class.getName(), Flow.await(() -> shadowOf(main).getNextStartedActivity()).getComponent().getClassName());
        assertEquals(OnboardingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
