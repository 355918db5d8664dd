package com.lantalio.connectedcar.data.models;

import android.database.sqlite.SQLiteException;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * Contains database metadata.
 */
@SuppressWarnings("serial")
@Table(name = "meta")
public class Meta extends Model {
    /**
     * The unique row ID for the metadata table.
     */
    private static final int META_ROW_ID = 1001;

    /**
     * The row ID.
     */
    @Column(name = "metaId", onUniqueConflict = Column.ConflictAction.REPLACE)
    public Integer id;

    /**
     * The version of the database schema.
     */
    @Column(name = "version")
    public Integer schemaVersion;

    public static Meta queryDBMetadata() {
        try {
            return new Select().from(Meta.class).where("metaId = ?", META_ROW_ID).executeSingle();
        } catch (SQLiteException ex) {
            return null;
        }
    }

    public void update() {
        id = META_ROW_ID;

        save();
    }
}
