package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Used to notify other components that the loading state has changed.
 */
public class LoadingStateChangedEvent {

    private final boolean mIsLoading;

    public LoadingStateChangedEvent(boolean isLoading) {
        mIsLoading = isLoading;
    }

    public boolean isLoading() {
        return mIsLoading;
    }
}
