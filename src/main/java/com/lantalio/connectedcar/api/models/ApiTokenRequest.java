/*
 * Token request body; grantType is a plain String, so the nested enum does not constrain it and
 * callers pass a constant's name, for example GrantTypeEnum.refresh_token.name() giving
 * "refresh_token".
 */
package com.lantalio.connectedcar.api.models;

public class ApiTokenRequest {
    public ApiTokenRequest() {
    }

    
    /**
     * Constant names are lowercase with underscores, so name() yields exactly the text sent as
     * grant_type.
     */
    public enum GrantTypeEnum {
        password, 
        refresh_token, 
        verification_token, 
        reset_password
    }
    @com.squareup.moshi.Json(name = "grant_type")
      public String grantType = null;
    @com.squareup.moshi.Json(name = "username")
      public String username = null;
    @com.squareup.moshi.Json(name = "password")
      public String password = null;
    @com.squareup.moshi.Json(name = "refresh_token")
      public String refreshToken = null;
    @com.squareup.moshi.Json(name = "verification_token")
      public String verificationToken = null;
    @com.squareup.moshi.Json(name = "reset_token")
      public String resetToken = null;
}
