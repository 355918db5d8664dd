/*
 * Sets the activity's analytics tracker field directly, which the package-level access of
 * analyticsTracker allows.
 */
package com.lantalio.connectedcar.activities.warninglights;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

public final class WarningLightsActivity_MembersInjector implements dagger.MembersInjector<WarningLightsActivity> {
    /**
     * Kept for the injector's lifetime; get() is called only when injection runs, not when the
     * injector is built.
     */
    private final Provider<Tracker> analyticsTrackerProvider;

    public WarningLightsActivity_MembersInjector(Provider<Tracker> analyticsTrackerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public void injectMembers(WarningLightsActivity instance) {
        // Asks the provider for a tracker on every call and passes it to the static setter, which
        // can also set a given tracker on its own.
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    }

    public static void injectAnalyticsTracker(WarningLightsActivity instance, Tracker tracker) {
        instance.analyticsTracker = tracker;
    }
}
