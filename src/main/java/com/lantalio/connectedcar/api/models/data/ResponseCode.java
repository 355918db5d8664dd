package com.lantalio.connectedcar.api.models.data;

public class ResponseCode {
    public ResponseCode() {
    }

    

    @com.e.a.f(a = "code")
      public String code = null;
}
