package com.lantalio.connectedcar.fragments.fitment;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class LoadingFragment_MembersInjector implements dagger.MembersInjector<LoadingFragment> {
    public static void injectTracker(LoadingFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }
}
