/*
 * Checks that ApiErrorType.fromResponse goes by the status of an ApiResult: 401 gives
 * HTTP_UNAUTHORIZED, and every other case tested gives UNKNOWN.
 */
package com.lantalio.connectedcar.data.types;

import static org.junit.Assert.assertEquals;

import com.lantalio.connectedcar.api.ApiResult;

import org.junit.Test;

public class ApiErrorTypeTest {

    @Test
    public void onlyA401IsUnauthorized() {
        assertEquals(ApiErrorType.HTTP_UNAUTHORIZED, ApiErrorType.fromResponse(new ApiResult<>(null, 401)));
        // 403 means forbidden, not unauthorized, so it also falls to UNKNOWN.
        assertEquals(ApiErrorType.UNKNOWN, ApiErrorType.fromResponse(new ApiResult<>(null, 403)));
        assertEquals(ApiErrorType.UNKNOWN, ApiErrorType.fromResponse(new ApiResult<>(null, 500)));
        // A null result gives UNKNOWN instead of throwing.
        assertEquals(ApiErrorType.UNKNOWN, ApiErrorType.fromResponse(null));
    }
}
