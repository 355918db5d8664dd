package com.lantalio.connectedcar.data.types;

/**
 * The OAuth error codes the token endpoint returns in the "error" field of its error body.
 * RemoteSessionAuthenticator also reports its own account-lookup failures with these codes, so
 * {@link #toString()} gives the code that {@link #fromCode(String)} reads back.
 */
public enum OAuthError {

    INVALID_REQUEST("invalid_request"),
    INVALID_GRANT("invalid_grant"),
    UNSUPPORTED_GRANT_TYPE("unsupported_grant_type"),
    NO_CONTRACT_ERROR("no_contract_error"),
    NO_CONNECTEDCAR_PRODUCT_ERROR("no_connectedcar_product_error"),
    SERVER_ERROR("server_error");

    private final String code;

    OAuthError(String code) {
        this.code = code;
    }

    /**
     * The error with the given code, or null if the code is null or unknown.
     */
    public static OAuthError fromCode(String code) {
        for (OAuthError error : OAuthError.values()) {
            if (error.code.equals(code)) {
                return error;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return code;
    }
}
