package com.lantalio.connectedcar.api.models.data;

public class PhoneNumberUpdate {
    public PhoneNumberUpdate() {
    }

    

    @com.e.a.f(a = "phoneNumber")
      public String phoneNumber = null;
}
