package com.lantalio.connectedcar.api.models;

public class ApiError {
    public ApiError() {
    }

    @com.e.a.f(a = "error")
      public String error = null;
    @com.e.a.f(a = "error_description")
      public String errorDescription = null;
}
