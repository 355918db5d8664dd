/*
 * Checks that AccountError.fromCode matches its codes exactly and case-sensitively. It gives null
 * for a lowercase spelling, a code of another error type, or null.
 */
package com.lantalio.connectedcar.data.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AccountErrorTest {

    @Test
    public void passwordResetCodesMapToTheirErrors() {
        assertEquals(AccountError.MISSING_DATA, AccountError.fromCode("MISSING_DATA"));
        assertEquals(AccountError.NOT_CONFIRMED, AccountError.fromCode("NOT_CONFIRMED"));
        assertNull(AccountError.fromCode("not_confirmed"));
        // A sign-up code is not an account error.
        assertNull(AccountError.fromCode("EMAIL_ALREADY_IN_USE"));
        assertNull(AccountError.fromCode(null));
    }
}
