/*
 * Checks ApiTokenRequestValidator for two grant types. The password grant needs an e-mail username
 * and a non-empty password. The reset_password grant needs a reset token and a password that
 * passes the strength check. Each step changes one field of a request that has just passed.
 */
package com.lantalio.connectedcar.data.validators;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantalio.connectedcar.api.models.ApiTokenRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiTokenRequestValidatorTest {

    private final ApiTokenRequestValidator validator = new ApiTokenRequestValidator();
    /**
     * JUnit builds a new instance for each test, so each test starts from a blank request.
     */
    private final ApiTokenRequest request = new ApiTokenRequest();

    @Before
    public void setUp() {
        // patternValidator is set by hand before each test, since nothing else here sets it.
        validator.patternValidator = new PatternValidator();
    }

    @Test
    public void signInNeedsAnEmailUsernameAndAnyPassword() {
        request.grantType = ApiTokenRequest.GrantTypeEnum.password.toString();
        request.username = "driver@example.com";
        // Any non-empty password passes sign-in, because no strength check applies to this grant.
        request.password = "x";
        assertTrue(validator.validate(request));

        request.username = "driver";
        assertFalse(validator.validate(request));

        request.username = "driver@example.com";
        request.password = "";
        assertFalse(validator.validate(request));
    }

    @Test
    public void passwordResetNeedsItsTokenAndAStrongPassword() {
        request.grantType = ApiTokenRequest.GrantTypeEnum.reset_password.toString();
        request.resetToken = "reset-token";
        request.password = "Secret123";
        assertTrue(validator.validate(request));

        // The same password without an upper-case letter fails the strength check.
        request.password = "secret123";
        assertFalse(validator.validate(request));

        request.password = "Secret123";
        // An empty reset token fails even when the password is strong.
        request.resetToken = "";
        assertFalse(validator.validate(request));
    }
}
