package com.lantalio.connectedcar.api.serialization;

import com.e.a.g;
import com.e.a.h;
import com.e.a.k;
import com.e.a.p;
import com.e.a.s;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Adapter that returns a default value when the delegate adapter
 * fails to deserialize the JSON value.
 */
public final class DefaultValueAdapter<T> extends g<T> {
    public static <T> g.a_2 factory(final Class<T> type, final T defaultValue) {
        return new g.a_2() {
            @Override
            public g<?> create(Type requestedType, Set<? extends Annotation> annotations, s moshi) {
                if (!type.equals(requestedType)) {
                    return null;
                }
                g<T> delegate = moshi.a(this, type, annotations);
                return new DefaultValueAdapter<T>(delegate, defaultValue);
            }
        };
    }

    private final g<T> delegate;
    private final T defaultValue;

    DefaultValueAdapter(g<T> delegate, T defaultValue) {
        this.delegate = delegate;
        this.defaultValue = defaultValue;
    }

    @Override
    public T a(k reader) throws IOException {
        Object peeked = reader.q();
        try {
            return delegate.b(peeked);
        }
        catch (h exception) {
            e.a.a_2.e("Deserialization error: " + exception.toString());
            return defaultValue;
        }
    }

    @Override
    public void a(p writer, T value) throws IOException {
        delegate.a(writer, value);
    }
}
