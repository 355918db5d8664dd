package com.lantalio.connectedcar.api.models;

public class TokenResponse {
    public TokenResponse() {
    }

    @com.e.a.f(a = "access_token")
      public String accessToken = null;
    @com.e.a.f(a = "token_type")
      public String tokenType = null;
    @com.e.a.f(a = "refresh_token")
      public String refreshToken = null;
    @com.e.a.f(a = "expires_in")
      public Integer expiresIn = null;
}
