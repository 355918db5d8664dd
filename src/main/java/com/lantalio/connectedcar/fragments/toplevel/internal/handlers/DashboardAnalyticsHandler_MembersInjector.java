/*
 * Gives a NavigationAnalyticsHandler its analytics Tracker. The provider is held from
 * construction, and each injectMembers call takes one Tracker from it and writes it to
 * analyticsTracker.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import javax.inject.Provider;

public final class DashboardAnalyticsHandler_MembersInjector
implements dagger.MembersInjector<NavigationAnalyticsHandler>
{
    private final Provider<com.lantalio.connectedcar.core.helpers.analytics.Tracker> analyticsProvider;

    public DashboardAnalyticsHandler_MembersInjector(Provider<com.lantalio.connectedcar.core.helpers.analytics.Tracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(NavigationAnalyticsHandler instance) {
        injectAnalytics(instance, analyticsProvider.get());
    }

    /**
     * Can be called on its own to swap the tracker, for example for a test double. It does no null
     * check, so a null argument clears the field.
     */
    public static void injectAnalytics(NavigationAnalyticsHandler object,
            com.lantalio.connectedcar.core.helpers.analytics.Tracker analytics) {
        object.analyticsTracker = analytics;
    }
}
