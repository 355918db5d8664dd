/*
 * Wrapper that Moshi fills from a response whose only mapped member is data.
 */
package com.lantalio.connectedcar.api.responses;

import com.squareup.moshi.Json;

public class DataResponse<T> {
    @Json(name = "data")
    public T data;
}
