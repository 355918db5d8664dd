/*
 * Pairs a deserialized response value with its HTTP status, converting the raw integer code
 * through HttpStatus.fromCode.
 */
package com.lantalio.connectedcar.api;

import com.lantalio.connectedcar.data.types.HttpStatus;

public class ApiResult<T>
{
    public T value;
    public HttpStatus status;

    public ApiResult(T value, int status)
    {
        this.value = value;
        this.status = HttpStatus.fromCode(status);
    }
}
