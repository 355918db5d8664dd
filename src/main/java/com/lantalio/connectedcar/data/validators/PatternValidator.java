package com.lantalio.connectedcar.data.validators;

import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Checks a field value against a pattern.
 */
public class PatternValidator {

    @Inject
    public PatternValidator() {
    }

    /**
     * MISSING for a null or empty value, VALID when the whole value matches the pattern,
     * INVALID otherwise.
     */
    public ValidationResult validate(String value, Pattern pattern) {
        if (value == null || value.isEmpty()) {
            return ValidationResult.MISSING;
        }
        return pattern.matcher(value).matches() ? ValidationResult.VALID : ValidationResult.INVALID;
    }
}
