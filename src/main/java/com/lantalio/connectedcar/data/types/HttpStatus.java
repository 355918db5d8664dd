package com.lantalio.connectedcar.data.types;

/**
 * The HTTP status codes the app tells apart in API responses.
 */
public enum HttpStatus {

    OK(200),
    CREATED(201),
    ACCEPTED(202),
    NOT_MODIFIED(304),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    UNKNOWN(-1);

    private final int code;

    HttpStatus(int code) {
        this.code = code;
    }

    /**
     * The status with the given code, or UNKNOWN for any other code.
     */
    public static HttpStatus fromCode(int code) {
        for (HttpStatus status : HttpStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
