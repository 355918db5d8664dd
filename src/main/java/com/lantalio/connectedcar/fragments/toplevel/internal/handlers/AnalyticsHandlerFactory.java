/*
 * Supplies handlers to a dependency-injection graph: get() delegates to newInstance(), which
 * builds a new handler and injects a Tracker taken from the provider on that call, so each get()
 * yields a distinct object.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

public final class AnalyticsHandlerFactory implements dagger.internal.Factory<NavigationAnalyticsHandler>
{
    private javax.inject.Provider<com.lantalio.connectedcar.core.helpers.analytics.Tracker> analyticsProvider;

    public AnalyticsHandlerFactory(
            javax.inject.Provider<com.lantalio.connectedcar.core.helpers.analytics.Tracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Returns a handler with no tracker injected by this method.
     */
    public static NavigationAnalyticsHandler create() {
        return new NavigationAnalyticsHandler();
    }

    public NavigationAnalyticsHandler newInstance() {
        NavigationAnalyticsHandler object = new NavigationAnalyticsHandler();
        DashboardAnalyticsHandler_MembersInjector.injectAnalytics(object, analyticsProvider.get());
        return object;
    }

    @Override
    public NavigationAnalyticsHandler get() {
        return newInstance();
    }
}
