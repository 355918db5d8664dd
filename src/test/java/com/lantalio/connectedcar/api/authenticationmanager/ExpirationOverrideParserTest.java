/*
 * Checks that ExpirationOverrideParser, used as a jose4j validator, returns an error for a token
 * that expired sixty seconds ago and null for one that is valid for another hour. Null is jose4j's
 * answer for "no problem found". Each set of claims is wrapped in a JwtContext with an empty list
 * of nested contexts.
 */
package com.lantalio.connectedcar.api.authenticationmanager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.NumericDate;
import org.jose4j.jwt.consumer.JwtContext;
import org.junit.Test;

import java.util.Collections;

public class ExpirationOverrideParserTest {

    private static JwtContext tokenExpiringIn(long seconds) {
        JwtClaims claims = new JwtClaims();
        claims.setExpirationTime(NumericDate.fromSeconds(NumericDate.now().getValue() + seconds));
        return new JwtContext(claims, Collections.emptyList());
    }

    @Test
    public void expiredTokensAreRejectedWhileExpiryIsEnforced() throws Exception {
        ExpirationOverrideParser parser = new ExpirationOverrideParser();

        assertNotNull(parser.validate(tokenExpiringIn(-60)));
        assertNull(parser.validate(tokenExpiringIn(3600)));
    }
}
