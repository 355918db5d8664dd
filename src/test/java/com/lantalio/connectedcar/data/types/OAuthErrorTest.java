/*
 * Checks that OAuthError.fromCode maps the lowercase error codes of a token response to their
 * constants. It also checks that each constant's toString is a code that fromCode maps back to the
 * same constant.
 */
package com.lantalio.connectedcar.data.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class OAuthErrorTest {

    @Test
    public void tokenEndpointCodesMapToTheirErrorsAndBack() {
        assertEquals(OAuthError.INVALID_REQUEST, OAuthError.fromCode("invalid_request"));
        assertEquals(OAuthError.INVALID_GRANT, OAuthError.fromCode("invalid_grant"));
        assertEquals(OAuthError.UNSUPPORTED_GRANT_TYPE, OAuthError.fromCode("unsupported_grant_type"));
        assertEquals(OAuthError.NO_CONTRACT_ERROR, OAuthError.fromCode("no_contract_error"));
        assertEquals(OAuthError.NO_CONNECTEDCAR_PRODUCT_ERROR, OAuthError.fromCode("no_connectedcar_product_error"));
        assertEquals(OAuthError.SERVER_ERROR, OAuthError.fromCode("server_error"));
        // Round trip over every constant, so any constant added later must have a toString that
        // fromCode accepts.
        for (OAuthError error : OAuthError.values()) {
            assertEquals(error, OAuthError.fromCode(error.toString()));
        }
        // Matching is case-sensitive: the upper-case spelling of a constant is not a code.
        assertNull(OAuthError.fromCode("INVALID_GRANT"));
        // An unknown code and null both give null.
        assertNull(OAuthError.fromCode("access_denied"));
        assertNull(OAuthError.fromCode(null));
    }
}
