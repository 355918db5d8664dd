package com.lantalio.connectedcar.data.validators;

import com.lantalio.connectedcar.api.models.ApiTokenRequest;
import com.lantalio.connectedcar.core.AppConstants;

import javax.inject.Inject;

/**
 * Validates the token requests the user fills in: the sign-in form (password grant) and the new
 * password form (reset_password grant).
 */
public class ApiTokenRequestValidator {

    @Inject
    protected PatternValidator patternValidator;

    @Inject
    public ApiTokenRequestValidator() {
    }

    /**
     * Checks a new password against the password rules (at least 8 characters, with an upper
     * case letter and a digit).
     */
    public ValidationResult validatePassword(ApiTokenRequest request) {
        return patternValidator.validate(request.password, AppConstants.PASSWORD_PATTERN);
    }

    /**
     * A reset_password request needs its reset token and a password that passes
     * {@link #validatePassword}; a sign-in request needs a valid e-mail address as the username
     * and a password.
     */
    public boolean validate(ApiTokenRequest request) {
        if (ApiTokenRequest.GrantTypeEnum.reset_password.toString().equals(request.grantType)) {
            return request.resetToken != null && !request.resetToken.isEmpty()
                    && validatePassword(request) == ValidationResult.VALID;
        }
        return patternValidator.validate(request.username, AppConstants.EMAIL_PATTERN) == ValidationResult.VALID
                && request.password != null && !request.password.isEmpty();
    }
}
