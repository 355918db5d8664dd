package com.lantalio.connectedcar.api.models;

public class EmailRequest {
    public EmailRequest() {
    }

    @com.e.a.f(a = "emailAddress")
      public String emailAddress = null;
}
