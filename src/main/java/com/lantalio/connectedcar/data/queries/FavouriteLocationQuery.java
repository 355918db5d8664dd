/*
 * Saves and loads the user's favourite locations in the local database through the AsyncRunner.
 * saveLocation writes one FavouriteLocation inside a transaction; loadLocations reads them all and
 * sorts them by LocationType into the home, work and other slots of a FavouriteLocations holder.
 * Database errors are reported as ApiErrorType.UNKNOWN.
 */
package com.lantalio.connectedcar.data.queries;

import android.database.sqlite.SQLiteException;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.core.TypedResultTask;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.ResultCallback;
import com.lantalio.connectedcar.core.core.ResultPromise;
import com.lantalio.connectedcar.core.core.ResultTask;
import com.lantalio.connectedcar.data.models.FavouriteLocation;
import com.lantalio.connectedcar.data.types.LocationType;
import com.lantalio.connectedcar.data.types.ApiErrorType;

import java.util.List;

public class FavouriteLocationQuery {

    /**
     * Runner that executes both tasks and hands back their promises.
     */
    protected AsyncRunner executor;

    /**
     * Result holder with one slot per location type; a slot stays null when no stored location has
     * that type.
     */
    public static class FavouriteLocations {
        public FavouriteLocations(FavouriteLocation home, FavouriteLocation work, FavouriteLocation other) {
            this.homeLocation = home;
            this.workLocation = work;
            this.otherLocation = other;
        }

        public FavouriteLocation homeLocation;
        public FavouriteLocation workLocation;
        public FavouriteLocation otherLocation;
    }

    public ResultPromise<ApiErrorType> saveLocation(FavouriteLocation location, ResultCallback<ApiErrorType> callback) {
        final ResultPromise<ApiErrorType> promise = new ResultPromise<>(callback);
        // A null location fails at once, with a null error value and without scheduling any
        // database work.
        if (location == null) {
            promise.fail(null);
            return promise;
        }

        ResultTask<ApiErrorType> task = new ResultTask<ApiErrorType>() {
            @Override
            public void run(ResultPromise<ApiErrorType> task) {
                ActiveAndroid.beginTransaction();
                try {
                    location.save();
                    ActiveAndroid.setTransactionSuccessful();
                } catch(SQLiteException e) {
                    // The transaction is ended before failing so it is not left open; because
                    // setTransactionSuccessful did not run, the save is rolled back.
                    ActiveAndroid.endTransaction();
                    task.fail(ApiErrorType.UNKNOWN);
                    return;
                }
                ActiveAndroid.endTransaction();
                task.succeed();
            }
        };

        return executor.runTask(task, callback);
    }

    @SuppressWarnings("WeakerAccess")
    public TypedResultPromise<FavouriteLocations, ApiErrorType> loadLocations(TypedResultCallback<FavouriteLocations, ApiErrorType> callback) {
        TypedResultTask<FavouriteLocations, ApiErrorType> task = new TypedResultTask<FavouriteLocations, ApiErrorType>() {
            @Override
            public void run(TypedResultPromise task) {
                List<FavouriteLocation> locations = new Select().
                        from(FavouriteLocation.class).
                        execute();

                if (locations == null) {
                    // Returns quietly if the task has already been completed elsewhere, so it is
                    // never resolved twice.
                    if (task.isCompleted()) {
                        return;
                    }
                    task.fail(ApiErrorType.UNKNOWN);
                    return;
                }

                FavouriteLocation home = null;
                FavouriteLocation work = null;
                FavouriteLocation other = null;
                // When several stored locations share a type, the last one in query order wins;
                // locations of any other type are ignored.
                for (FavouriteLocation loc : locations) {
                    if (loc.getLocationType() == LocationType.HOME) {
                        home = loc;
                    } else if (loc.getLocationType() == LocationType.WORK) {
                        work = loc;
                    } else if (loc.getLocationType() == LocationType.OTHER) {
                        other = loc;
                    }
                }

                // Same guard as above, checked again because the loop may have run for some time.
                if (task.isCompleted()) {
                    return;
                }
                task.succeed(new FavouriteLocations(home, work, other));
            }
        };

         return executor.runTypedTask(task, callback);
    }
}
