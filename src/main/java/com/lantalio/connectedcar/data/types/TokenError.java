package com.lantalio.connectedcar.data.types;

/**
 * The errors of the reset-password token grant, which the token endpoint returns in the
 * "error_description" field of its error body.
 */
public enum TokenError {

    INVALID_PASSWORD("INVALID_PASSWORD"),
    TOKEN_EXPIRED("TOKEN_EXPIRED"),
    TOKEN_INVALID("TOKEN_INVALID");

    private final String code;

    TokenError(String code) {
        this.code = code;
    }

    /**
     * The error with the given code, or null if the code is null or unknown.
     */
    public static TokenError fromCode(String code) {
        for (TokenError error : TokenError.values()) {
            if (error.code.equals(code)) {
                return error;
            }
        }
        return null;
    }
}
