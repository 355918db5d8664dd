package com.lantalio.connectedcar.data.types;

import com.lantalio.connectedcar.api.ApiResult;

/**
 * Why an API request gave no result.
 */
public enum ApiErrorType {

    /** No error: the request gave no data. */
    NONE,
    /** The server could not be reached. */
    HTTP_CONNECTION_ERROR,
    /** The server refused the session (HTTP 401). */
    HTTP_UNAUTHORIZED,
    /** Any other failure. */
    UNKNOWN;

    /**
     * The error type of a failed response, from its converted error body. A 401 status gives
     * HTTP_UNAUTHORIZED; a missing result or any other status gives UNKNOWN.
     */
    public static ApiErrorType fromResponse(ApiResult<?> result) {
        if (result == null) {
            return UNKNOWN;
        }
        if (result.status == HttpStatus.UNAUTHORIZED) {
            return HTTP_UNAUTHORIZED;
        }
        return UNKNOWN;
    }
}
