/*
 * Pairs a Moshi adapter factory with an adapter that substitutes a fixed default when one exact
 * type fails to decode. The factory handles only a requested type equal to the given class. It
 * asks Moshi for the next adapter in the chain as the delegate and wraps it. Writing passes
 * straight through to that delegate.
 */
package com.lantalio.connectedcar.api.serialization;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Adapter that returns a default value when the delegate adapter
 * fails to deserialize the JSON value.
 */
public final class DefaultValueAdapter<T> extends JsonAdapter<T> {
    public static <T> JsonAdapter.Factory factory(final Class<T> type, final T defaultValue) {
        return new JsonAdapter.Factory() {
            @Override
            public JsonAdapter<?> create(Type requestedType, Set<? extends Annotation> annotations, Moshi moshi) {
                // Returning null tells Moshi this factory does not apply, so parameterized and
                // other types fall through to other factories.
                if (!type.equals(requestedType)) {
                    return null;
                }
                JsonAdapter<T> delegate = moshi.nextAdapter(this, type, annotations);
                return new DefaultValueAdapter<T>(delegate, defaultValue);
            }
        };
    }

    private final JsonAdapter<T> delegate;
    private final T defaultValue;

    DefaultValueAdapter(JsonAdapter<T> delegate, T defaultValue) {
        this.delegate = delegate;
        this.defaultValue = defaultValue;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // The value is read into a plain tree first, so the reader has already moved past it when
        // decoding fails and parsing can continue after the default is returned.
        Object peeked = reader.readJsonValue();
        try {
            return delegate.fromJsonValue(peeked);
        }
        catch (JsonDataException exception) {
            timber.log.Timber.e("Deserialization error: " + exception.toString());
            return defaultValue;
        }
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        delegate.toJson(writer, value);
    }
}
