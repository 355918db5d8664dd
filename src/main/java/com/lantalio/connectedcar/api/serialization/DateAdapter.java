/*
 * Moshi adapter for Date values that delegates to the library's RFC 3339 adapter. That adapter is
 * wrapped as null-safe, so a JSON null reads back as null and a null Date is written as null. A
 * value that fails to parse is logged at debug level and read as null, so the rest of the document
 * still decodes.
 */
package com.lantalio.connectedcar.api.serialization;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Rfc3339DateJsonAdapter;

import java.io.IOException;
import java.util.Date;

/**
 * Date adapter that logs and returns null when a date cannot be deserialized.
 */
public class DateAdapter extends JsonAdapter {
    private final JsonAdapter<Date> dateAdapter = new Rfc3339DateJsonAdapter().nullSafe();

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        return readDate(reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A value that is not a Date fails this cast with a ClassCastException.
        writeDate(writer, (Date) value);
    }

    public void writeDate(JsonWriter writer, Date date) throws IOException {
        dateAdapter.toJson(writer, date);
    }

    public Date readDate(JsonReader reader) throws IOException {
        try {
            return dateAdapter.fromJson(reader);
        } catch (JsonDataException exception) {
            timber.log.Timber.d(exception, "Deserialization error");
            return null;
        }
    }
}
