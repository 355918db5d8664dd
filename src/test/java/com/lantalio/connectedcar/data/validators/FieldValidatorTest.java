/*
 * Checks that FieldValidator reports an EmailRequest with no address as MISSING and one without an
 * @ as INVALID. It also checks that isValid is false for the invalid address and true for a
 * well-formed one.
 */
package com.lantalio.connectedcar.data.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantalio.connectedcar.api.models.EmailRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldValidatorTest {

    @Test
    public void resetRequestNeedsAnEmailAddress() {
        FieldValidator validator = new FieldValidator();
        // patternValidator is set by hand, since nothing else here sets it.
        validator.patternValidator = new PatternValidator();
        EmailRequest request = new EmailRequest();

        // A fresh request has no address, so it is reported as missing, not invalid.
        assertEquals(ValidationResult.MISSING, validator.validate(request));
        request.emailAddress = "driver.example.com";
        assertEquals(ValidationResult.INVALID, validator.validate(request));
        assertFalse(validator.isValid(request));
        request.emailAddress = "driver@example.com";
        assertTrue(validator.isValid(request));
    }
}
