/*
 * Sets the analyticsTracker field of the given ResetPasswordUpdateProgressFragment to the supplied
 * Tracker, replacing any earlier value without checks.
 */
package com.lantalio.connectedcar.fragments.resetpassword;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

/**
 * Holds a single Provider and asks it for a value only when injectMembers runs, never at
 * construction.
 */
public final class ResetPasswordUpdateProgressFragment_MembersInjector implements dagger.MembersInjector<ResetPasswordUpdateProgressFragment> {
    private final Provider<Tracker> analyticsProvider;

    public ResetPasswordUpdateProgressFragment_MembersInjector(Provider<Tracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(ResetPasswordUpdateProgressFragment instance) {
        // If get() throws, analyticsTracker keeps its old value, because the assignment happens
        // only after get() returns.
        injectAnalytics(instance, analyticsProvider.get());
    }

    /**
     * Public and static, so callers can set the field with any Tracker they already hold, null
     * included, without going through the provider.
     */
    public static void injectAnalytics(ResetPasswordUpdateProgressFragment instance, Tracker analytics) {
        instance.analyticsTracker = analytics;
    }
}
