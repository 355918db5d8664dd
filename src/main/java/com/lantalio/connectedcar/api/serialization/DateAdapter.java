package com.lantalio.connectedcar.api.serialization;

import com.e.a.g;
import com.e.a.h;
import com.e.a.k;
import com.e.a.p;
import com.e.a.t;

import java.io.IOException;
import java.util.Date;

/**
 * Date adapter that logs and returns null when a date cannot be deserialized.
 */
public class DateAdapter extends g {
    private final g<Date> dateAdapter = new t().d();

    @Override
    public Object a(k reader) throws IOException {
        return readDate(reader);
    }

    @Override
    public void a(p writer, Object value) throws IOException {
        writeDate(writer, (Date) value);
    }

    public void writeDate(p writer, Date date) throws IOException {
        dateAdapter.a(writer, date);
    }

    public Date readDate(k reader) throws IOException {
        try {
            return dateAdapter.a(reader);
        } catch (h exception) {
            e.a.a_2.b(exception, "Deserialization error");
            return null;
        }
    }
}
