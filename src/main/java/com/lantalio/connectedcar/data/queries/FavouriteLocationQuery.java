package com.lantalio.connectedcar.data.queries;

import android.database.sqlite.SQLiteException;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.core.core.Callback;
import com.lantalio.connectedcar.core.core.Promise;
import com.lantalio.connectedcar.core.core.Task;
import com.lantalio.connectedcar.core.core.TaskExecutor;
import com.lantalio.connectedcar.core.core.VoidCallback;
import com.lantalio.connectedcar.core.core.VoidPromise;
import com.lantalio.connectedcar.core.core.VoidTask;
import com.lantalio.connectedcar.data.models.FavouriteLocation;
import com.lantalio.connectedcar.data.types.LocationType;
import com.lantalio.connectedcar.data.types.QueryError;

import java.util.List;

public class FavouriteLocationQuery {

    protected TaskExecutor executor;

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

    public VoidPromise saveLocation(FavouriteLocation location, VoidCallback<QueryError> callback) {
        final VoidPromise promise = new VoidPromise(callback);
        if (location == null) {
            promise.fail(null);
            return promise;
        }

        VoidTask task = new VoidTask() {
            @Override
            public void run(VoidPromise task) {
                ActiveAndroid.beginTransaction();
                try {
                    location.save();
                    ActiveAndroid.setTransactionSuccessful();
                } catch(SQLiteException e) {
                    task.fail(QueryError.UNKNOWN);
                    return;
                }
                ActiveAndroid.endTransaction();
                task.complete();
            }
        };

        executor.runTask(task, callback);
        return promise;
    }

    @SuppressWarnings("WeakerAccess")
    public Promise<FavouriteLocations, QueryError> loadLocations(Callback<FavouriteLocations, QueryError> callback) {
        Task<Object, FavouriteLocations> task = new Task<Object, FavouriteLocations>() {
            @Override
            public void run(Promise task) {
                List<FavouriteLocation> locations = new Select().
                        from(FavouriteLocation.class).
                        execute();

                if (locations == null) {
                    if (task.isDone()) {
                        return;
                    }
                    task.fail(QueryError.UNKNOWN);
                    return;
                }

                FavouriteLocation home = null;
                FavouriteLocation work = null;
                FavouriteLocation other = null;
                for (FavouriteLocation loc : locations) {
                    if (loc.getLocationType() == LocationType.HOME) {
                        home = loc;
                    } else if (loc.getLocationType() == LocationType.WORK) {
                        work = loc;
                    } else if (loc.getLocationType() == LocationType.OTHER) {
                        other = loc;
                    }
                }

                if (task.isDone()) {
                    return;
                }
                task.complete(new FavouriteLocations(home, work, other));
            }
        };

         return executor.runTypedTask(task, callback);
    }
}
