package com.lantalio.connectedcar.fragments.login;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

/**
 * Assigns the injected fields of the login progress fragment.
 */
public final class LoginProgressFragment_MembersInjector
        implements dagger.MembersInjector<LoginProgressFragment>
{
    public static void injectAnalyticsTracker(
            LoginProgressFragment instance,
            Tracker analyticsTracker )
    {
        instance.analyticsTracker = analyticsTracker;
    }
}
