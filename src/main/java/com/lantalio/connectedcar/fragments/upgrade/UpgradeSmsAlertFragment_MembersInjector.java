/*
 * A static setter places the analytics Tracker into an UpgradeSmsAlertFragment, which needs it by
 * its first resume or button click.
 */
package com.lantalio.connectedcar.fragments.upgrade;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

public final class UpgradeSmsAlertFragment_MembersInjector implements dagger.MembersInjector<UpgradeSmsAlertFragment> {
    private final Provider<Tracker> analyticsTrackerProvider;

    public UpgradeSmsAlertFragment_MembersInjector(Provider<Tracker> analyticsTrackerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public void injectMembers(UpgradeSmsAlertFragment instance) {
        setAnalyticsTracker(instance, analyticsTrackerProvider.get());
    }

    public static void setAnalyticsTracker(UpgradeSmsAlertFragment instance, Tracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
