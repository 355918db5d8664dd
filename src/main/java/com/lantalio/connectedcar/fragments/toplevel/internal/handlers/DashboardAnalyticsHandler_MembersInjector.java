package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

public final class DashboardAnalyticsHandler_MembersInjector
implements dagger.MembersInjector<NavigationAnalyticsHandler>
{
    public static void injectAnalytics(NavigationAnalyticsHandler object,
            com.lantalio.connectedcar.core.helpers.analytics.Tracker analytics) {
        object.analyticsTracker = analytics;
    }
}
