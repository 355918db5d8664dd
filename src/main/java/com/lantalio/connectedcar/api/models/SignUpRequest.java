package com.lantalio.connectedcar.api.models;

public class SignUpRequest {
    public SignUpRequest() {
    }

    @com.e.a.f(a = "emailAddress")
      public String emailAddress = null;
    @com.e.a.f(a = "membershipNumber")
      public String membershipNumber = null;
    @com.e.a.f(a = "postcode")
      public String postcode = null;
    @com.e.a.f(a = "password")
      public String password = null;
    @com.e.a.f(a = "vehicleName")
      public String vehicleName = null;
    @com.e.a.f(a = "phoneNumber")
      public String phoneNumber = null;
}
