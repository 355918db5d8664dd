/*
 * Converts a StringList to a JSON string on save and back on load through one shared Moshi
 * adapter, following the ActiveAndroid TypeSerializer contract of declaring both the in-memory
 * type and the column type.
 */
package com.lantalio.connectedcar.data.models.serializers;

import com.activeandroid.serializer.TypeSerializer;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.lantalio.connectedcar.data.types.StringList;

import java.io.IOException;

/**
 * Used to serialize an array of Strings to a database column
 */
public class StringListSerializer extends TypeSerializer {
    private static final JsonAdapter<StringList> STRING_LIST_JSON_ADAPTER =
            new Moshi.Builder().build().adapter(StringList.class);

    /**
     * This type and the next one tell ActiveAndroid which field type this serializer handles and
     * that the column holds a String.
     */
    @Override
    public Class<?> getDeserializedType() {
        return StringList.class;
    }

    @Override
    public Class<?> getSerializedType() {
        return String.class;
    }

    @Override
    public String serialize(Object list) {
        StringList stringList;
        // Wrong-typed or null input yields a null column value rather than an exception.
        if (!(list instanceof StringList) || (stringList = (StringList)list) == null) {
            return null;
        }
        return STRING_LIST_JSON_ADAPTER.toJson(stringList);
    }


    @Override
    public StringList deserialize(Object data) {
        if (!(data instanceof String)) {
            return null;
        }
        try {
            return STRING_LIST_JSON_ADAPTER.fromJson(data.toString());
        } catch (IOException e) {
            return null;
        }
    }
}
