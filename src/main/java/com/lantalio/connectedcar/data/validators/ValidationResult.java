package com.lantalio.connectedcar.data.validators;

/**
 * The outcome of validating one form field.
 */
public enum ValidationResult {
    VALID,
    INVALID,
    MISSING
}
