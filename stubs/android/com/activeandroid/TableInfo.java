// Stand-in for ActiveAndroid (com.activeandroid), written from the app's callers: a model class's table and columns.
package com.activeandroid;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.serializer.TypeSerializer;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TableInfo {
    private final String tableName;
    private final Map<Field, String> columns = new LinkedHashMap<>();

    TableInfo(Class<? extends Model> type) {
        // A model class without a Table annotation makes this stub throw a NullPointerException
        // here, where ActiveAndroid falls back to the class's simple name as the table name.
        tableName = type.getAnnotation(Table.class).name();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    field.setAccessible(true);
                    columns.put(field, column.name());
                }
            }
        }
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Unlike ActiveAndroid's TableInfo, this map holds only the annotated fields and not the
     * Model's id field, whose Id column appears only in the CREATE statement.
     */
    Map<Field, String> getColumns() {
        return columns;
    }

    @SuppressWarnings("unchecked")
    String getCreateSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        Map<String, String> groupColumns = new LinkedHashMap<>();
        Map<String, Column.ConflictAction> groupActions = new LinkedHashMap<>();
        for (Map.Entry<Field, String> entry : columns.entrySet()) {
            Column column = entry.getKey().getAnnotation(Column.class);
            Class<?> type = entry.getKey().getType();
            sql.append(", ").append(entry.getValue()).append(' ').append(getSqlType(type));
            if (column.unique()) {
                sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict());
            }
            if (Model.class.isAssignableFrom(type)) {
                sql.append(" REFERENCES ").append(Cache.getTableInfo((Class<? extends Model>) type).getTableName())
                        .append("(Id) ON DELETE ").append(column.onDelete().name().replace('_', ' '))
                        .append(" ON UPDATE ").append(column.onUpdate().name().replace('_', ' '));
            }
            for (int i = 0; i < column.uniqueGroups().length; i++) {
                String group = column.uniqueGroups()[i];
                groupColumns.put(group, groupColumns.containsKey(group) ? groupColumns.get(group) + ", " + entry.getValue() : entry.getValue());
                if (i < column.onUniqueConflicts().length) {
                    groupActions.put(group, column.onUniqueConflicts()[i]);
                }
            }
        }
        for (Map.Entry<String, String> group : groupColumns.entrySet()) {
            Column.ConflictAction action = groupActions.get(group.getKey());
            sql.append(", UNIQUE (").append(group.getValue()).append(") ON CONFLICT ")
                    .append(action == null ? Column.ConflictAction.FAIL : action);
        }
        return sql.append(')').toString();
    }

    private static String getSqlType(Class<?> type) {
        TypeSerializer typeSerializer = Cache.getTypeSerializer(type);
        if (typeSerializer != null) {
            type = typeSerializer.getSerializedType();
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class
                || type == Date.class || Model.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        return type == byte[].class ? "BLOB" : "TEXT";
    }
}
