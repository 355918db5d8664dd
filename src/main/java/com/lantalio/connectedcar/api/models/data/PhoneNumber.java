package com.lantalio.connectedcar.api.models.data;

public class PhoneNumber {
    public PhoneNumber() {
    }

    

    @com.e.a.f(a = "phoneNumber")
      public String phoneNumber = null;
}
