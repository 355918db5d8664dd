// Stand-in for ActiveAndroid (com.activeandroid), written from the app's callers: starts a query for a model's rows.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    private final String[] columns;
    private boolean distinct;

    public Select(String... columns) {
        this.columns = columns;
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    public From from(Class<? extends Model> table) {
        From from = new From(table, false);
        if (columns.length > 0) {
            from.columns = String.join(", ", columns);
        }
        from.distinct = distinct;
        return from;
    }
}
