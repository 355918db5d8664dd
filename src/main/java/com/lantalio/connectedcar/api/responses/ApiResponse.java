package com.lantalio.connectedcar.api.responses;

import com.e.a.f;
import com.lantalio.connectedcar.api.models.ApiErrorDetail;

import java.util.AbstractMap;
import java.util.List;

public class ApiResponse<T> {
    @f(a = "meta")
    public Object meta;

    @f(a = "data")
    public List<T> data;

    @f(a = "errors")
    public List<ApiErrorDetail> errors;

    public Object getMetaWithKey(String key) {
        if (meta == null) {
            return null;
        }
        try {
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
