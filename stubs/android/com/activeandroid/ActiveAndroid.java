// Stand-in for ActiveAndroid (com.activeandroid), written from the app's callers: opens the app's SQLite database
// (tables created from the configured model classes) and runs transactions and statements on it.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.serializer.TypeSerializer;

public final class ActiveAndroid {
    private static SQLiteOpenHelper openHelper;
    private static SQLiteDatabase database;

    private ActiveAndroid() {
    }

    /** Opens the configured database unless it is open already; loggingEnabled is not used. */
    public static synchronized void initialize(final Configuration configuration, boolean loggingEnabled) {
        if (database != null) {
            return;
        }
        try {
            for (Class<? extends TypeSerializer> type : configuration.typeSerializers) {
                Cache.addTypeSerializer(type.getDeclaredConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        openHelper = new SQLiteOpenHelper(configuration.context, configuration.databaseName, null, configuration.databaseVersion) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<? extends Model> type : configuration.modelClasses) {
                    db.execSQL(Cache.getTableInfo(type).getCreateSql());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // An upgrade here only runs each model's create statement again; ActiveAndroid
                // itself also runs the migration scripts found in the app's assets.
                onCreate(db);
            }
        };
        database = openHelper.getWritableDatabase();
    }

    public static synchronized void dispose() {
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = null;
        database = null;
        Cache.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        return database;
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    public static void execSQL(String sql) {
        getDatabase().execSQL(sql);
    }
}
