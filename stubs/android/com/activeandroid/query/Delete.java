// Stand-in for ActiveAndroid (com.activeandroid), written from the app's callers: starts a delete of a model's rows.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
