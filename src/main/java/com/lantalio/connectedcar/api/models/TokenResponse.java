/*
 * Decoded token reply; expiresIn is a boxed Integer, so a missing expires_in stays null rather
 * than zero and must be checked before unboxing.
 */
package com.lantalio.connectedcar.api.models;

public class TokenResponse {
    public TokenResponse() {
    }

    @com.squareup.moshi.Json(name = "access_token")
      public String accessToken = null;
    @com.squareup.moshi.Json(name = "token_type")
      public String tokenType = null;
    @com.squareup.moshi.Json(name = "refresh_token")
      public String refreshToken = null;
    @com.squareup.moshi.Json(name = "expires_in")
      public Integer expiresIn = null;
}
