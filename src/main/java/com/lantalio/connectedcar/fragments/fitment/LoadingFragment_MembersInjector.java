/*
 * Gives a LoadingFragment its Tracker: injectMembers takes one value from the stored Provider, and
 * the static setter assigns it to the tracker field.
 */
package com.lantalio.connectedcar.fragments.fitment;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

public final class LoadingFragment_MembersInjector implements dagger.MembersInjector<LoadingFragment> {
    private final Provider<Tracker> trackerProvider;

    public LoadingFragment_MembersInjector(Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(LoadingFragment instance) {
        injectTracker(instance, trackerProvider.get());
    }

    /**
     * Overwrites the field on each call; a null argument is stored as is.
     */
    public static void injectTracker(LoadingFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }
}
