/*
 * Checks a reset request's e-mail address against the app's e-mail pattern, giving MISSING, VALID
 * or INVALID. isValid collapses that result to a boolean, so a missing address counts as invalid.
 */
package com.lantalio.connectedcar.data.validators;

import com.lantalio.connectedcar.api.models.EmailRequest;
import com.lantalio.connectedcar.core.AppConstants;

import javax.inject.Inject;

/**
 * Validates the e-mail address of a password-reset request.
 */
public class FieldValidator {

    @Inject
    protected PatternValidator patternValidator;

    @Inject
    public FieldValidator() {
    }

    public ValidationResult validate(EmailRequest request) {
        return patternValidator.validate(request.emailAddress, AppConstants.EMAIL_PATTERN);
    }

    public boolean isValid(EmailRequest request) {
        return validate(request) == ValidationResult.VALID;
    }
}
