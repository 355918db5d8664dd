/*
 * Checks Session.hasExpired against expiries set relative to the current time.
 */
package com.lantalio.connectedcar.data.models;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.jose4j.jwt.NumericDate;
import org.junit.Test;

public class SessionTest {

    private static Session expiringIn(long seconds) {
        Session session = new Session();
        // The expiry is set in epoch seconds from now. A minute on either side keeps the check
        // clear of clock ticks during the test.
        session.setExpires(NumericDate.fromSeconds(NumericDate.now().getValue() + seconds));
        return session;
    }

    @Test
    public void sessionHasExpiredOnceItsExpiryIsPast() {
        // A Session with no expiry set counts as expired.
        assertTrue(new Session().hasExpired());
        assertTrue(expiringIn(-60).hasExpired());
        assertFalse(expiringIn(60).hasExpired());
    }
}
