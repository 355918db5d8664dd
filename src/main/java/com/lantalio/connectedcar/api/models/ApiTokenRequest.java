package com.lantalio.connectedcar.api.models;

public class ApiTokenRequest {
    public ApiTokenRequest() {
    }

    
    public enum GrantTypeEnum {
        password, 
        refresh_token, 
        verification_token, 
        reset_password
    }
    @com.e.a.f(a = "grant_type")
      public String grantType = null;
    @com.e.a.f(a = "username")
      public String username = null;
    @com.e.a.f(a = "password")
      public String password = null;
    @com.e.a.f(a = "refresh_token")
      public String refreshToken = null;
    @com.e.a.f(a = "verification_token")
      public String verificationToken = null;
    @com.e.a.f(a = "reset_token")
      public String resetToken = null;
}
