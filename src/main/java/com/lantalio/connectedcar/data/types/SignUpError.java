package com.lantalio.connectedcar.data.types;

/**
 * The error codes the registration endpoint returns in errors[0].code.
 */
public enum SignUpError {

    INVALID_PASSWORD("INVALID_PASSWORD"),
    INVALID_EMAIL("INVALID_EMAIL"),
    MISSING_DATA("MISSING_DATA"),
    ALREADY_SIGNED_UP("ALREADY_SIGNED_UP"),
    EMAIL_ALREADY_IN_USE("EMAIL_ALREADY_IN_USE"),
    MEMBERSHIP_NOT_FOUND("MEMBERSHIP_NOT_FOUND"),
    DEVICE_NOT_REGISTERED("DEVICE_NOT_REGISTERED");

    private final String code;

    SignUpError(String code) {
        this.code = code;
    }

    /**
     * The error with the given code, or null if the code is null or unknown.
     */
    public static SignUpError fromCode(String code) {
        for (SignUpError error : SignUpError.values()) {
            if (error.code.equals(code)) {
                return error;
            }
        }
        return null;
    }
}
