/*
 * Saves Session rows with chosen tokens, expiry and confirmation flag, then asks an
 * AuthenticationManager about them. Every call to store adds a row, and the assertions show that
 * the manager judges only the newest one. Each assertion therefore depends on the store call just
 * before it.
 */
package com.lantalio.connectedcar.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.testing.SignedIn;

import org.jose4j.jwt.NumericDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the launcher and the screens ask of the latest stored session. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationManagerTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    /**
     * Saves a new session whose expiry is now plus expiresIn seconds, so a negative value gives a
     * session that has already expired. confirmed may be null.
     */
    private static Session store(String accessToken, String refreshToken, long expiresIn, Boolean confirmed) {
        Session session = new Session();
        session.accessToken = accessToken;
        session.refreshToken = refreshToken;
        session.setExpires(NumericDate.fromSeconds(NumericDate.now().getValue() + expiresIn));
        session.hasConfirmedDetails = confirmed;
        session.save();
        return session;
    }

    @Test
    public void tokensAreValidWhenBothHaveAtLeastFiveCharacters() {
        AuthenticationManager manager = SignedIn.authenticationManager();
        // With no session stored, the tokens are not valid.
        assertFalse(manager.hasValidTokens());

        store("abcde", "fghij", 60, true);
        assertTrue(manager.hasValidTokens());
        // "abcd" has four characters, one short of five, so one short token is enough to fail.
        store("abcd", "fghij", 60, true);
        assertFalse(manager.hasValidTokens());
        store("abcde", "fghi", 60, true);
        assertFalse(manager.hasValidTokens());
        // An empty refresh token fails, as does a null access token below.
        store("abcde", "", 60, true);
        assertFalse(manager.hasValidTokens());
        store(null, "fghij", 60, true);
        assertFalse(manager.hasValidTokens());
    }

    @Test
    public void theLatestSessionIsValidUntilItExpiresAndConfirmedOnlyWhenItSaysSo() {
        AuthenticationManager manager = SignedIn.authenticationManager();
        // With no session at all, it is neither valid nor confirmed.
        assertFalse(manager.hasValidSession());
        assertFalse(manager.hasConfirmedDetails());

        store("abcde", "fghij", 60, true);
        assertTrue(manager.hasValidSession());
        assertTrue(manager.hasConfirmedDetails());

        // This session expired sixty seconds ago, and its false flag also makes it unconfirmed.
        store("abcde", "fghij", -60, false);
        assertFalse(manager.hasValidSession());
        assertFalse(manager.hasConfirmedDetails());

        // A null flag counts as unconfirmed, while the session is still valid on its expiry.
        store("abcde", "fghij", 60, null);
        assertTrue(manager.hasValidSession());
        assertFalse(manager.hasConfirmedDetails());
    }
}
