package com.lantalio.connectedcar.api.models;

public class ApiErrorDetail {
    public ApiErrorDetail() {
    }

    @com.e.a.f(a = "source")
      public ErrorSource source = null;
    @com.e.a.f(a = "title")
      public String title = null;
    @com.e.a.f(a = "detail")
      public String detail = null;
    @com.e.a.f(a = "code")
      public String code = null;
}
