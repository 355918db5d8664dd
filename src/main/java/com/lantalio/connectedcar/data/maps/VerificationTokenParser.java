/*
 * Builds a token request from the verification_token query parameter of a URI, returning null when
 * the URI is null or the parameter is absent or empty.
 */
package com.lantalio.connectedcar.data.maps;

import android.net.Uri;

import com.lantalio.connectedcar.api.models.ApiTokenRequest;

/**
 * Utility class for extracting a verification token from a URI.
 */
public class VerificationTokenParser {

    public ApiTokenRequest parseVerificationToken(Uri uri) {
        if (uri == null) {
            return null;
        }

        String verificationToken = uri.getQueryParameter("verification_token");
        if (verificationToken == null || verificationToken.length() == 0) {
            return null;
        }

        ApiTokenRequest apiTokenRequest = new ApiTokenRequest();
        // The grant type string comes from the GrantTypeEnum constant, paired with the token just
        // read.
        apiTokenRequest.grantType = ApiTokenRequest.GrantTypeEnum.verification_token.toString();
        apiTokenRequest.verificationToken = verificationToken;
        return apiTokenRequest;
    }
}
