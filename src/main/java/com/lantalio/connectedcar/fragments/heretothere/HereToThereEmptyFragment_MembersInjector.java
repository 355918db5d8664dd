package com.lantalio.connectedcar.fragments.heretothere;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class HereToThereEmptyFragment_MembersInjector
        implements dagger.MembersInjector<HereToThereEmptyFragment> {

    public static void setAnalyticsTracker(
            HereToThereEmptyFragment instance,
            Tracker tracker) {
        instance.analyticsTracker = tracker;
    }
}
