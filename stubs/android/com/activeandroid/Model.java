// Stand-in for ActiveAndroid (com.activeandroid), written from the app's callers: a row of a model's table.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;
import com.activeandroid.serializer.TypeSerializer;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;

public abstract class Model {
    private Long mId;

    public final Long getId() {
        return mId;
    }

    /** Inserts or updates this row; returns its id, -1 when the insert failed. */
    public final Long save() {
        TableInfo tableInfo = Cache.getTableInfo(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<Field, String> column : tableInfo.getColumns().entrySet()) {
                Object value = toSqlValue(column.getKey().get(this));
                if (value == null) {
                    values.putNull(column.getValue());
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column.getValue(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column.getValue(), ((Number) value).longValue());
                } else if (value instanceof byte[]) {
                    values.put(column.getValue(), (byte[]) value);
                } else {
                    values.put(column.getValue(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (mId == null) {
            mId = db.insert(tableInfo.getTableName(), null, values);
        } else {
            db.update(tableInfo.getTableName(), values, "Id = ?", new String[] { mId.toString() });
        }
        // No content change is announced after the write, while ActiveAndroid notifies observers
        // of the model's ContentProvider URI.
        return mId;
    }

    public final void delete() {
        // Deleting neither notifies observers nor evicts a cached instance, both of which
        // ActiveAndroid does.
        ActiveAndroid.getDatabase().delete(Cache.getTableInfo(getClass()).getTableName(), "Id = ?", new String[] { String.valueOf(mId) });
    }

    /** Fills this model from the current row of a cursor over its table; referenced models are loaded by id. */
    public final void loadFromCursor(Cursor cursor) {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        try {
            for (Map.Entry<Field, String> column : Cache.getTableInfo(getClass()).getColumns().entrySet()) {
                Field field = column.getKey();
                Object value = toJavaValue(cursor, cursor.getColumnIndexOrThrow(column.getValue()), field.getType());
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(this, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The value stored for a field value or a query argument. */
    public static Object toSqlValue(Object value) {
        TypeSerializer typeSerializer = value == null ? null : Cache.getTypeSerializer(value.getClass());
        if (typeSerializer != null) {
            return typeSerializer.serialize(value);
        }
        if (value instanceof Model) {
            return ((Model) value).getId();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object toJavaValue(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index)) {
            return null;
        }
        TypeSerializer typeSerializer = Cache.getTypeSerializer(type);
        if (typeSerializer != null) {
            return typeSerializer.deserialize(toJavaValue(cursor, index, typeSerializer.getSerializedType()));
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == Date.class) {
            return new Date(cursor.getLong(index));
        }
        if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        if (type.isEnum()) {
            return Enum.valueOf((Class<Enum>) type, cursor.getString(index));
        }
        if (Model.class.isAssignableFrom(type)) {
            return new Select().from((Class<? extends Model>) type).where("Id = ?", cursor.getLong(index)).executeSingle();
        }
        // Fields of type short, byte or char fall through to a string here, which field.set then
        // rejects; ActiveAndroid reads those types itself.
        return cursor.getString(index);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || mId != null && obj != null && getClass() == obj.getClass() && mId.equals(((Model) obj).mId);
    }

    @Override
    public int hashCode() {
        return mId == null ? super.hashCode() : 31 * getClass().hashCode() + mId.hashCode();
    }
}
