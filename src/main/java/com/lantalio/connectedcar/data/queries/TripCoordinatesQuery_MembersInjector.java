/*
 * Sets a TripCoordinatesQuery's taskRunner only through the static method. injectMembers leaves
 * the instance unchanged, so callers must call injectTaskRunner themselves.
 */
package com.lantalio.connectedcar.data.queries;

import com.lantalio.connectedcar.core.core.AsyncRunner;

import dagger.MembersInjector;

public final class TripCoordinatesQuery_MembersInjector implements MembersInjector<TripCoordinatesQuery> {
    @Override
    public void injectMembers(TripCoordinatesQuery instance) {
        // Members are set through injectTaskRunner
    }

    public static void injectTaskRunner(TripCoordinatesQuery instance, AsyncRunner asyncRunner) {
        instance.taskRunner = asyncRunner;
    }
}
