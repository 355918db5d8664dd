package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

public final class AnalyticsHandlerMembersInjector
implements b.a_2<NavigationAnalyticsHandler>
{
    public static void injectAnalytics(NavigationAnalyticsHandler object,
            com.lantalio.connectedcar.core.helpers.analytics.Tracker analytics) {
        object.analyticsTracker = analytics;
    }
}
