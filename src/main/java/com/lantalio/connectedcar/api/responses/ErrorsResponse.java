/*
 * Holds the error details Moshi reads from a response's errors member and exposes them read-only
 * through getErrors.
 */
package com.lantalio.connectedcar.api.responses;

import com.squareup.moshi.Json;
import com.lantalio.connectedcar.api.models.ApiErrorDetail;

import java.util.List;

public class ErrorsResponse {
    @Json(name = "errors")
    protected List<ApiErrorDetail> errors;

    public List<ApiErrorDetail> getErrors() {
        return errors;
    }

    @Override
    public String toString()  {
        // The text holds only the class name in braces and never the error list, so logging it
        // shows no details.
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
        sb.append("}\n");
        return sb.toString();
    }
}
