/*
 * Dagger factory whose get() builds a FeedbackHelper with the no-argument constructor, then sets
 * its tracker through FeedbackHelper_MembersInjector; newInstance alone leaves the tracker unset.
 */
package com.lantalio.connectedcar.helpers.utils;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedbackHelperFactory implements Factory<FeedbackHelper> {

    private final Provider<Tracker> trackerProvider;

    public FeedbackHelperFactory(Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public FeedbackHelper get() {
        FeedbackHelper instance = newInstance();
        FeedbackHelper_MembersInjector.injectTracker(instance, trackerProvider.get());
        return instance;
    }

    public static FeedbackHelper newInstance() {
        return new FeedbackHelper();
    }
}
