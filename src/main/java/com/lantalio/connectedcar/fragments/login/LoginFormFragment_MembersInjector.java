/*
 * Holds one provider for the analytics Tracker and one for the ApiTokenRequestValidator;
 * injectMembers pulls a value from each and assigns the fragment's analyticsTracker and
 * requestValidator fields through the static helpers.
 */
package com.lantalio.connectedcar.fragments.login;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.validators.ApiTokenRequestValidator;

import javax.inject.Provider;

/**
 * Assigns the injected fields of the login form fragment.
 */
public final class LoginFormFragment_MembersInjector implements dagger.MembersInjector<LoginFormFragment> {
    private final Provider<Tracker> analyticsTrackerProvider;

    private final Provider<ApiTokenRequestValidator> requestValidatorProvider;

    public LoginFormFragment_MembersInjector(
        Provider<Tracker> analyticsTrackerProvider,
        Provider<ApiTokenRequestValidator> requestValidatorProvider) {
        // Both providers are kept for the injector's lifetime and only read in injectMembers.
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.requestValidatorProvider = requestValidatorProvider;
    }

    @Override
    public void injectMembers(LoginFormFragment instance) {
        // The two assignments are independent, so their order does not matter; each provider is
        // queried on every call.
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectRequestValidator(instance, requestValidatorProvider.get());
    }

    public static void injectAnalyticsTracker(
            LoginFormFragment instance,
            Tracker analyticsTracker )
    {
        instance.analyticsTracker = analyticsTracker;
    }

    /**
     * Assigns the validator field directly, replacing whatever value was there.
     */
    public static void injectRequestValidator(
            LoginFormFragment instance,
            ApiTokenRequestValidator requestValidator)
    {
        instance.requestValidator = requestValidator;
    }
}
