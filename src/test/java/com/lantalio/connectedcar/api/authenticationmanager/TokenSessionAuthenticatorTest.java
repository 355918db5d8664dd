/*
 * Builds sessions whose access token is a JWT made from chosen claims, authenticates them with
 * TokenSessionAuthenticator and the app's JWT consumer, then reads back
 * Session.getCurrentSession(). String claims that are present overwrite the session's fields, and
 * absent claims leave them as they were. A token with no expiry, an expiry in the past, an
 * unreadable form or a non-string DriverId is refused, and nothing is stored.
 */
package com.lantalio.connectedcar.api.authenticationmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.testing.ApiParts;

import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.NumericDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The access token's claims, read with the app's own token parser, fill the session that is then stored. */
@RunWith(RobolectricTestRunner.class)
public class TokenSessionAuthenticatorTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    private static boolean authenticate(Session session) {
        // The second argument to authenticate is null in every case here.
        return new TokenSessionAuthenticator(ApiParts.jwtConsumer()).authenticate(session, null);
    }

    private static Session sessionWith(JwtClaims claims) {
        Session session = new Session();
        session.accessToken = ApiParts.jwt(claims);
        return session;
    }

    /**
     * Sets the exp claim to now plus the given seconds; a negative value gives an expired token.
     */
    private static JwtClaims expiringIn(long seconds) {
        JwtClaims claims = new JwtClaims();
        claims.setExpirationTime(NumericDate.fromSeconds(NumericDate.now().getValue() + seconds));
        return claims;
    }

    @Test
    public void theTokensClaimsAndExpiryFillTheStoredSession() {
        JwtClaims claims = expiringIn(3600);
        // The claim names are spelled exactly as they are written here.
        claims.setStringClaim("DriverId", "driver-1");
        claims.setStringClaim("VehicleId", "vehicle-1");
        claims.setStringClaim("DeviceId", "device-1");
        claims.setStringClaim("DeviceSerialNumber", "SN-0001");

        // A true result means the session was accepted and saved, so getCurrentSession finds it.
        assertTrue(authenticate(sessionWith(claims)));

        Session stored = Session.getCurrentSession();
        assertEquals("driver-1", stored.getDriverId());
        assertEquals("vehicle-1", stored.getVehicleId());
        assertEquals("device-1", stored.getDeviceId());
        assertEquals("SN-0001", stored.getDeviceSerialNo());
        // The expiry comes from the exp claim, set to now plus 3600 seconds. The tolerance of 5
        // seconds covers the time that passes between building the claims and this check.
        assertEquals(NumericDate.now().getValue() + 3600, stored.getExpires().getValue(), 5);
    }

    @Test
    public void claimsTheTokenLacksKeepTheSessionsValues() {
        JwtClaims claims = expiringIn(3600);
        claims.setStringClaim("DriverId", "driver-2");
        Session session = sessionWith(claims);
        // These values are set before authenticating, and the token carries only DriverId.
        session.setVehicleId("vehicle-known");
        session.setDeviceId("device-known");
        session.setDeviceSerialNo("SN-known");

        assertTrue(authenticate(session));

        Session stored = Session.getCurrentSession();
        assertEquals("driver-2", stored.getDriverId());
        assertEquals("vehicle-known", stored.getVehicleId());
        assertEquals("device-known", stored.getDeviceId());
        assertEquals("SN-known", stored.getDeviceSerialNo());
    }

    @Test
    public void aTokenWithoutExpiryExpiredUnreadableOrWithAMalformedClaimIsRefusedAndNotStored() {
        JwtClaims withoutExpiry = new JwtClaims();
        withoutExpiry.setStringClaim("DriverId", "driver-3");
        // A token with no exp claim is refused, even though it has a DriverId.
        assertFalse(authenticate(sessionWith(withoutExpiry)));

        // A token that expired 120 seconds ago is refused.
        assertFalse(authenticate(sessionWith(expiringIn(-120))));

        Session garbled = new Session();
        // A string that is not a JWT cannot be parsed at all.
        garbled.accessToken = "not-a-jwt";
        assertFalse(authenticate(garbled));

        JwtClaims numericDriver = expiringIn(3600);
        // DriverId given as the number 42, not a string, makes the whole token fail.
        numericDriver.setClaim("DriverId", 42);
        assertFalse(authenticate(sessionWith(numericDriver)));

        // None of the four refused sessions was saved.
        assertNull(Session.getCurrentSession());
    }
}
