// Stand-in for ActiveAndroid (com.activeandroid), written from the app's callers: builds and runs a SELECT or
// DELETE on a model's table; values (where arguments, limit, offset) are bound as parameters.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private final String tableName;
    String columns;
    boolean distinct;
    private String joins = "";
    private String where;
    private final List<Object> whereArgs = new ArrayList<>();
    private String orderBy;
    private Integer limit;
    private Integer offset;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
        tableName = Cache.getTableInfo(type).getTableName();
        columns = tableName + ".*";
    }

    public final class Join {
        private final String join;

        private Join(String join) {
            this.join = join;
        }

        public From on(String on) {
            joins += join + " ON " + on;
            return From.this;
        }
    }

    public Join leftJoin(Class<? extends Model> table) {
        return new Join(" LEFT JOIN " + Cache.getTableInfo(table).getTableName());
    }

    /** Adds a condition; successive conditions are joined with AND. */
    public From where(String clause, Object... args) {
        where = (where == null ? "" : where + " AND ") + "(" + clause + ")";
        whereArgs.addAll(Arrays.asList(args));
        return this;
    }

    public From and(String clause, Object... args) {
        return where(clause, args);
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = limit;
        return this;
    }

    public From offset(int offset) {
        this.offset = offset;
        return this;
    }

    /** Selected models (loaded with the models they reference), or an empty list after a delete. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        List<T> models = new ArrayList<>();
        List<Object> args = new ArrayList<>(whereArgs);
        if (delete) {
            for (int i = 0; i < args.size(); i++) {
                args.set(i, Model.toSqlValue(args.get(i)));
            }
            ActiveAndroid.getDatabase().execSQL("DELETE FROM " + tableName + (where == null ? "" : " WHERE " + where), args.toArray());
            // ActiveAndroid returns null at this point and notifies observers of the table's
            // content URI; this stub sends no change notification.
            return models;
        }
        StringBuilder sql = new StringBuilder("SELECT " + (distinct ? "DISTINCT " : "") + columns + " FROM " + tableName + clauses());
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ?");
            args.add(limit);
        }
        if (offset != null) {
            sql.append(" OFFSET ?");
            args.add(offset);
        }
        try (Cursor cursor = query(sql.toString(), args)) {
            while (cursor.moveToNext()) {
                // This stub makes a new instance for every row, whereas ActiveAndroid first reuses
                // the instance already cached for the row's Id and reloads that.
                T model = (T) type.getDeclaredConstructor().newInstance();
                model.loadFromCursor(cursor);
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return models;
    }

    public <T extends Model> T executeSingle() {
        limit(1);
        List<T> models = execute();
        return models.isEmpty() ? null : models.get(0);
    }

    public int count() {
        try (Cursor cursor = query("SELECT COUNT(*) FROM " + tableName + clauses(), whereArgs)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private String clauses() {
        return joins + (where == null ? "" : " WHERE " + where);
    }

    private static Cursor query(String sql, List<Object> args) {
        return ActiveAndroid.getDatabase().rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int i = 0; i < args.size(); i++) {
                DatabaseUtils.bindObjectToProgram(query, i + 1, Model.toSqlValue(args.get(i)));
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }
}
