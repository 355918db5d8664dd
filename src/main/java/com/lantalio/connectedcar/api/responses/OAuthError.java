package com.lantalio.connectedcar.api.responses;

import com.e.a.f;

public class OAuthError {
    @f(a = "error")
    protected String error;

    @f(a = "error_description")
    protected String errorDescription;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
        sb.append("}\n");
        return sb.toString();
    }
}
