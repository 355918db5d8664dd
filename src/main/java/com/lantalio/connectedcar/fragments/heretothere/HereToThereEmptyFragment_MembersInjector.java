/*
 * Stores a Tracker in a HereToThereEmptyFragment by reading the single Provider inside
 * injectMembers and passing the value to a static setter.
 */
package com.lantalio.connectedcar.fragments.heretothere;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

public final class HereToThereEmptyFragment_MembersInjector
        implements dagger.MembersInjector<HereToThereEmptyFragment> {
    private final Provider<Tracker> analyticsTrackerProvider;

    public HereToThereEmptyFragment_MembersInjector(Provider<Tracker> analyticsTrackerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public void injectMembers(HereToThereEmptyFragment instance) {
        setAnalyticsTracker(instance, analyticsTrackerProvider.get());
    }

    /**
     * Writes the Tracker into the field analytics, whose name differs from both this setter and
     * its provider field; the assignment is made without a check.
     */
    public static void setAnalyticsTracker(
            HereToThereEmptyFragment instance,
            Tracker tracker) {
        instance.analytics = tracker;
    }
}
