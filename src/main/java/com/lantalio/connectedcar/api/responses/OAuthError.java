/*
 * Maps an OAuth-style error body into two read-only strings: the error code and its
 * error_description text.
 */
package com.lantalio.connectedcar.api.responses;

import com.squareup.moshi.Json;

public class OAuthError {
    @Json(name = "error")
    protected String error;

    @Json(name = "error_description")
    protected String errorDescription;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String toString()  {
        // The output is just the class name in braces, and neither field is included.
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
        sb.append("}\n");
        return sb.toString();
    }
}
