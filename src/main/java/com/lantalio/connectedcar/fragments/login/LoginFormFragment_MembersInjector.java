package com.lantalio.connectedcar.fragments.login;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.validators.ApiTokenRequestValidator;

/**
 * Assigns the injected fields of the login form fragment.
 */
public final class LoginFormFragment_MembersInjector implements dagger.MembersInjector<LoginFormFragment> {
    public static void injectAnalyticsTracker(
            LoginFormFragment instance,
            Tracker analyticsTracker )
    {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectRequestValidator(
            LoginFormFragment instance,
            ApiTokenRequestValidator requestValidator)
    {
        instance.requestValidator = requestValidator;
    }
}
