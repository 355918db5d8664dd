package com.lantalio.connectedcar.data.validators;

import com.lantalio.connectedcar.api.models.SignUpRequest;
import com.lantalio.connectedcar.core.AppConstants;

import javax.inject.Inject;

/**
 * Validates the registration form.
 */
public class RegistrationValidator {

    @Inject
    protected PatternValidator patternValidator;

    @Inject
    protected PhoneNumberValidator phoneNumberValidator;

    @Inject
    public RegistrationValidator() {
    }

    public ValidationResult validateEmail(SignUpRequest request) {
        return patternValidator.validate(request.emailAddress, AppConstants.EMAIL_PATTERN);
    }

    /**
     * MISSING when the confirmation is empty, VALID when it equals the e-mail address.
     */
    public ValidationResult confirmEmail(SignUpRequest request, String confirmEmail) {
        return confirm(request.emailAddress, confirmEmail);
    }

    /**
     * The form's first required field: the membership number.
     */
    public ValidationResult requireFirstName(SignUpRequest request) {
        return require(request.membershipNumber);
    }

    /**
     * The form's second required field: the postcode.
     */
    public ValidationResult requireLastName(SignUpRequest request) {
        return require(request.postcode);
    }

    /**
     * Checks the password against the password rules (at least 8 characters, with an upper case
     * letter and a digit).
     */
    public ValidationResult validatePassword(SignUpRequest request) {
        return patternValidator.validate(request.password, AppConstants.PASSWORD_PATTERN);
    }

    /**
     * MISSING when the confirmation is empty, VALID when it equals the password.
     */
    public ValidationResult confirmPassword(SignUpRequest request, String confirmPassword) {
        return confirm(request.password, confirmPassword);
    }

    /**
     * The FNOL phone number must be a UK mobile number.
     */
    public ValidationResult validatePhone(SignUpRequest request) {
        if (request.phoneNumber == null || request.phoneNumber.isEmpty()) {
            return ValidationResult.MISSING;
        }
        return phoneNumberValidator.isValid(request.phoneNumber) ? ValidationResult.VALID : ValidationResult.INVALID;
    }

    /**
     * Whether every field of the request is valid (the confirmations are checked separately).
     */
    public boolean isValid(SignUpRequest request) {
        return validateEmail(request) == ValidationResult.VALID
                && requireFirstName(request) == ValidationResult.VALID
                && requireLastName(request) == ValidationResult.VALID
                && validatePassword(request) == ValidationResult.VALID
                && validatePhone(request) == ValidationResult.VALID;
    }

    private ValidationResult require(String value) {
        if (value == null || value.trim().isEmpty()) {
            return ValidationResult.MISSING;
        }
        return ValidationResult.VALID;
    }

    private ValidationResult confirm(String value, String confirmation) {
        if (confirmation == null || confirmation.isEmpty()) {
            return ValidationResult.MISSING;
        }
        return confirmation.equals(value) ? ValidationResult.VALID : ValidationResult.INVALID;
    }
}
