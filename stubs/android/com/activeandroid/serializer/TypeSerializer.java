// Stand-in for ActiveAndroid (com.activeandroid), written from the app's callers: converts a field type to a storable one.
package com.activeandroid.serializer;

public abstract class TypeSerializer {
    public abstract Class<?> getDeserializedType();

    public abstract Class<?> getSerializedType();

    public abstract Object serialize(Object data);

    public abstract Object deserialize(Object data);
}
