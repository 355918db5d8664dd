package com.lantalio.connectedcar.data.models;

/**
 * Why a sign-in, verification or password-reset request failed: the OAuth error code and its
 * description, as the token endpoint returned them (the description may be null).
 */
public class ErrorInformation {

    private final String error;
    private final String errorDescription;

    public ErrorInformation(String error, String errorDescription) {
        this.error = error;
        this.errorDescription = errorDescription;
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
