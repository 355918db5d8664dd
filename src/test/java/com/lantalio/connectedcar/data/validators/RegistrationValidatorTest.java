/*
 * Checks RegistrationValidator on a SignUpRequest. It covers the password rule on its own, checks
 * that the whole form is valid only when every field is, and checks that the email and password
 * confirmations must repeat the request's values exactly. The validator's pattern and phone
 * collaborators are fields, set by hand before each test.
 */
package com.lantalio.connectedcar.data.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantalio.connectedcar.api.models.SignUpRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationValidatorTest {

    private final RegistrationValidator validator = new RegistrationValidator();

    /**
     * Gives the validator its pattern and phone collaborators by assigning the fields directly,
     * before any validation runs.
     */
    @Before
    public void setUp() {
        validator.patternValidator = new PatternValidator();
        validator.phoneNumberValidator = new PhoneNumberValidator();
    }

    /**
     * Builds a request in which every field passes, so a test can break one field at a time and
     * blame any failure on that field.
     */
    private static SignUpRequest filledIn() {
        SignUpRequest request = new SignUpRequest();
        request.emailAddress = "driver@example.com";
        request.membershipNumber = "12345678";
        request.postcode = "AB1 2CD";
        request.password = "Secret123";
        request.phoneNumber = "07123 456789";
        return request;
    }

    @Test
    public void passwordNeedsEightCharactersAnUpperCaseLetterAndADigit() {
        SignUpRequest request = filledIn();
        // Each row names the expected ValidationResult constant, which valueOf turns back into the
        // enum. "Secre12" has only seven characters, "secret123" has no capital, "SecretPassword"
        // has no digit, and empty text is MISSING rather than INVALID.
        String[][] cases = {
                {"Secret12", "VALID"},
                {"Secre12", "INVALID"},
                {"secret123", "INVALID"},
                {"SecretPassword", "INVALID"},
                {"", "MISSING"},
        };
        for (String[] c : cases) {
            request.password = c[0];
            assertEquals(c[0], ValidationResult.valueOf(c[1]), validator.validatePassword(request));
        }
    }

    @Test
    public void everyFieldMustBeValidForTheForm() {
        assertTrue(validator.isValid(filledIn()));

        // One fault per entry, covering every field, including blank and null values and an empty
        // phone number as well as a landline.
        List<Consumer<SignUpRequest>> faults = Arrays.asList(
                r -> r.emailAddress = "driver.example.com",
                r -> r.membershipNumber = "  ",
                r -> r.postcode = null,
                r -> r.password = "secret123",
                r -> r.phoneNumber = "01234 567890",
                r -> r.phoneNumber = "");
        for (int i = 0; i < faults.size(); i++) {
            // Each fault gets a fresh request so that earlier faults do not carry over, and the
            // index in the message names the fault that slipped through.
            SignUpRequest request = filledIn();
            faults.get(i).accept(request);
            assertFalse("fault " + i, validator.isValid(request));
        }
    }

    @Test
    public void confirmationMustRepeatTheValue() {
        SignUpRequest request = filledIn();
        // Empty and null confirmations are MISSING, a differing one is INVALID, and an exact
        // repeat is VALID, for both email and password.
        assertEquals(ValidationResult.MISSING, validator.confirmEmail(request, ""));
        assertEquals(ValidationResult.INVALID, validator.confirmEmail(request, "other@example.com"));
        assertEquals(ValidationResult.VALID, validator.confirmEmail(request, "driver@example.com"));
        assertEquals(ValidationResult.MISSING, validator.confirmPassword(request, null));
        assertEquals(ValidationResult.INVALID, validator.confirmPassword(request, "Secret124"));
        assertEquals(ValidationResult.VALID, validator.confirmPassword(request, "Secret123"));
    }
}
