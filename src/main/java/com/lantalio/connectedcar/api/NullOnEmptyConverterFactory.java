/*
 * Retrofit converter factory that wraps whichever converter comes next, so that an empty response
 * body yields null instead of a parse attempt.
 */
package com.lantalio.connectedcar.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, Object> converter =
                retrofit.nextResponseBodyConverter(this, type, annotations);

        // Empty bodies become null instead of reaching the next converter.
        return body -> {
            // Only a declared length of zero short-circuits; a body of unknown length (-1) still
            // goes to the next converter.
            if (body.contentLength() == 0) return null;
            return converter.convert(body);
        };
    }
}
