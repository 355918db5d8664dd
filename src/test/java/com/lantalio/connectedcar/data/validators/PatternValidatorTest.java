/*
 * Checks PatternValidator on a digits-only pattern: null and empty text are MISSING, and text is
 * VALID only when all of it matches.
 */
package com.lantalio.connectedcar.data.validators;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.regex.Pattern;

public class PatternValidatorTest {

    @Test
    public void emptyIsMissingAndOnlyAWholeMatchIsValid() {
        PatternValidator validator = new PatternValidator();
        Pattern digits = Pattern.compile("\\d+");

        assertEquals(ValidationResult.MISSING, validator.validate(null, digits));
        assertEquals(ValidationResult.MISSING, validator.validate("", digits));
        assertEquals(ValidationResult.VALID, validator.validate("123", digits));
        // A letter at either end makes the text INVALID, so a match on part of the text is not
        // enough.
        assertEquals(ValidationResult.INVALID, validator.validate("12a", digits));
        assertEquals(ValidationResult.INVALID, validator.validate("a12", digits));
    }
}
