/*
 * Keeps a Tracker provider and, on each injectMembers call, fetches a Tracker and stores it in the
 * fragment's analyticsTracker field via the static helper.
 */
package com.lantalio.connectedcar.fragments.login;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

/**
 * Assigns the injected fields of the login progress fragment.
 */
public final class LoginProgressFragment_MembersInjector
        implements dagger.MembersInjector<LoginProgressFragment>
{
    private final Provider<Tracker> analyticsTrackerProvider;

    public LoginProgressFragment_MembersInjector(Provider<Tracker> analyticsTrackerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public void injectMembers(LoginProgressFragment instance) {
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    }

    /**
     * Static so the field can be set without an injector instance; any earlier Tracker is
     * overwritten.
     */
    public static void injectAnalyticsTracker(
            LoginProgressFragment instance,
            Tracker analyticsTracker )
    {
        instance.analyticsTracker = analyticsTracker;
    }
}
