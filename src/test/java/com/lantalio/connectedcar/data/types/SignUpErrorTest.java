/*
 * Checks that SignUpError.fromCode maps each upper-case registration code to the constant of the
 * same name and gives null for anything else.
 */
package com.lantalio.connectedcar.data.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SignUpErrorTest {

    @Test
    public void registrationCodesMapToTheirErrors() {
        assertEquals(SignUpError.INVALID_PASSWORD, SignUpError.fromCode("INVALID_PASSWORD"));
        assertEquals(SignUpError.INVALID_EMAIL, SignUpError.fromCode("INVALID_EMAIL"));
        assertEquals(SignUpError.MISSING_DATA, SignUpError.fromCode("MISSING_DATA"));
        assertEquals(SignUpError.ALREADY_SIGNED_UP, SignUpError.fromCode("ALREADY_SIGNED_UP"));
        assertEquals(SignUpError.EMAIL_ALREADY_IN_USE, SignUpError.fromCode("EMAIL_ALREADY_IN_USE"));
        assertEquals(SignUpError.MEMBERSHIP_NOT_FOUND, SignUpError.fromCode("MEMBERSHIP_NOT_FOUND"));
        assertEquals(SignUpError.DEVICE_NOT_REGISTERED, SignUpError.fromCode("DEVICE_NOT_REGISTERED"));
        // The same code in lower case does not match, so matching is case-sensitive.
        assertNull(SignUpError.fromCode("email_already_in_use"));
        // NOT_CONFIRMED is an AccountError code, not a sign-up one, so it is unknown here.
        assertNull(SignUpError.fromCode("NOT_CONFIRMED"));
        // Null input gives null instead of throwing.
        assertNull(SignUpError.fromCode(null));
    }
}
