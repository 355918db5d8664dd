/*
 * Generic envelope that Moshi fills from a response with meta, data and errors members.
 * isSuccessful needs an empty or absent error list and a non-null data list.
 */
package com.lantalio.connectedcar.api.responses;

import com.squareup.moshi.Json;
import com.lantalio.connectedcar.api.models.ApiErrorDetail;

import java.util.AbstractMap;
import java.util.List;

public class ApiResponse<T> {
    @Json(name = "meta")
    public Object meta;

    @Json(name = "data")
    public List<T> data;

    @Json(name = "errors")
    public List<ApiErrorDetail> errors;

    public Object getMetaWithKey(String key) {
        if (meta == null) {
            return null;
        }
        try {
            // Meta is untyped, so any shape other than a map makes this cast throw, and the catch
            // turns that into null.
            return ((AbstractMap)meta).get(key);
        }
        catch (Exception ignored) {
            return null;
        }
    }

    public boolean isSuccessful() {
        return (errors == null || errors.isEmpty()) && data != null;
    }
}
