/*
 * Ensures the ActiveAndroid database is at schema version 37, rebuilding it from nothing when it
 * is not, and can carry the stored session across the rebuild. The version check, session read,
 * deletion and reinitialisation must run in that order, so the session is read before the old file
 * is removed.
 */
package com.lantalio.connectedcar.data.migration;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.lantalio.connectedcar.data.models.Meta;
import com.lantalio.connectedcar.data.models.Session;

public class SchemaMigrator {
    public void migrate(Context applicationContext,
                        Configuration configuration,
                        boolean loggingEnabled,
                        boolean keepAuthData) {
        // The rebuild can only be skipped when keepAuthData is set; without it the database is
        // always recreated and no session is kept.
        if (keepAuthData) {
            Meta meta = Meta.queryDBMetadata();

            if (meta != null &&
                    meta.schemaVersion != null &&
                    meta.schemaVersion == 37) {
                return;
            }
        }

        Session existingSession = null;

        if (keepAuthData) {
            // An SQLite error on the old schema just means no session is carried over.
            try {
                existingSession = Session.getCurrentSession();
            } catch (SQLiteException ignored) {
            }

            ActiveAndroid.dispose();
        }

        // Recreate the database from scratch
        applicationContext.deleteDatabase("connectedcar.sqlite");
        // Reinitialising with the given configuration creates empty tables for the registered
        // models.
        ActiveAndroid.initialize(configuration, loggingEnabled);

        // Save new meta record
        Meta newMeta = new Meta();
        newMeta.schemaVersion = 37;
        newMeta.update();

        // The old session's fields are copied into a new record. A save failure is ignored and
        // leaves no stored session.
        if (existingSession != null) {
            Session newSession = new Session();
            newSession.accessToken = existingSession.accessToken;
            newSession.refreshToken = existingSession.refreshToken;
            newSession.hasConfirmedDetails = existingSession.hasConfirmedDetails;
            newSession.deviceId = existingSession.deviceId;
            newSession.deviceSerialNo = existingSession.deviceSerialNo;
            newSession.expires = existingSession.expires;
            newSession.driverId = existingSession.driverId;
            newSession.vehicleId = existingSession.vehicleId;

            try {
                newSession.save();
            } catch (SQLiteException ignored) {
            }
        }
    }
}
