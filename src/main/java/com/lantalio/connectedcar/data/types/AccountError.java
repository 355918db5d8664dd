package com.lantalio.connectedcar.data.types;

/**
 * The error codes the password-reset request endpoint returns in errors[0].code.
 */
public enum AccountError {

    MISSING_DATA("MISSING_DATA"),
    NOT_CONFIRMED("NOT_CONFIRMED");

    private final String code;

    AccountError(String code) {
        this.code = code;
    }

    /**
     * The error with the given code, or null if the code is null or unknown.
     */
    public static AccountError fromCode(String code) {
        for (AccountError error : AccountError.values()) {
            if (error.code.equals(code)) {
                return error;
            }
        }
        return null;
    }
}
