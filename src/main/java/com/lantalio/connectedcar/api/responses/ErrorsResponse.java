package com.lantalio.connectedcar.api.responses;

import com.e.a.f;
import com.lantalio.connectedcar.api.models.ApiErrorDetail;

import java.util.List;

public class ErrorsResponse {
    @f(a = "errors")
    protected List<ApiErrorDetail> errors;

    public List<ApiErrorDetail> getErrors() {
        return errors;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
        sb.append("}\n");
        return sb.toString();
    }
}
