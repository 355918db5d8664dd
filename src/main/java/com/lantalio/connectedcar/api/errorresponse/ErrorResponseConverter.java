/*
 * Parses the error body of a Retrofit response into a given type using the Retrofit instance's own
 * body converters. convert looks up Retrofit through the provider and returns null when either is
 * missing. convertWithRetrofit works on a copy of the buffered bytes, so one response can be
 * converted more than once, as the token callback does for two error shapes.
 */
package com.lantalio.connectedcar.api.errorresponse;

import com.lantalio.connectedcar.api.ApiResult;
import com.lantalio.connectedcar.api.RetrofitProvider;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ErrorResponseConverter {

    private final RetrofitProvider serviceProvider;

    /**
     * With no provider, convert always returns null.
     */
    public ErrorResponseConverter() {
        this.serviceProvider = null;
    }

    public ErrorResponseConverter(RetrofitProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }


    public <T> ApiResult<T> convert(Response<?> response, Class<T> responseType) {

        if (this.serviceProvider == null) {
            return null;
        }

        Retrofit retrofit = this.serviceProvider.getRetrofit();
        if (retrofit == null) {
            return null;
        }

        return convertWithRetrofit(response, responseType, retrofit);
    }

    public <T> ApiResult<T> convertWithRetrofit(Response<?> response, Class<T> responseType, Retrofit retrofit) {

        if (response.errorBody() == null) {
            return null;
        }

        Converter<ResponseBody, T> errorConverter = retrofit.responseBodyConverter(responseType, new Annotation[0]);

        // Clones the bytes currently in the source's buffer instead of consuming them, so the
        // original error body keeps its content.
        final okio.Buffer bufferedSource = response.errorBody().source().buffer().clone();
        final ResponseBody body = ResponseBody.create(response.errorBody().contentType(), bufferedSource.readByteArray());

        try {
            return new ApiResult<T>(errorConverter.convert(body), response.code());
        } catch (IOException e) {
            // A parse failure still carries the status code, with a null value.
            return new ApiResult<T>(null, response.code());
        }
    }
}
