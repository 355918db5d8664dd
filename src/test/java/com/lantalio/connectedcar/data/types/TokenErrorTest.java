/*
 * Checks that TokenError.fromCode maps its three upper-case codes to their constants. It gives
 * null for a lowercase code, an unknown code, or null.
 */
package com.lantalio.connectedcar.data.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TokenErrorTest {

    @Test
    public void resetGrantDescriptionsMapToTheirErrors() {
        assertEquals(TokenError.INVALID_PASSWORD, TokenError.fromCode("INVALID_PASSWORD"));
        assertEquals(TokenError.TOKEN_EXPIRED, TokenError.fromCode("TOKEN_EXPIRED"));
        assertEquals(TokenError.TOKEN_INVALID, TokenError.fromCode("TOKEN_INVALID"));
        assertNull(TokenError.fromCode("token_expired"));
        // A code fromCode does not know also gives null.
        assertNull(TokenError.fromCode("email_not_confirmed"));
        assertNull(TokenError.fromCode(null));
    }
}
