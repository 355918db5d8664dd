package com.lantalio.connectedcar.api.responses;

import com.e.a.f;

public class DataResponse<T> {
    @f(a = "data")
    public T data;
}
