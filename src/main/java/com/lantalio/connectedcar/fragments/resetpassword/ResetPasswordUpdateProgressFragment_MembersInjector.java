/*
 * Sets the analyticsTracker field of the given ResetPasswordUpdateProgressFragment to the supplied
 * Tracker, replacing any earlier value without checks.
 */
package com.lantalio.connectedcar.fragments.resetpassword;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class ResetPasswordUpdateProgressFragment_MembersInjector implements dagger.MembersInjector<ResetPasswordUpdateProgressFragment> {

    public static void injectAnalytics(ResetPasswordUpdateProgressFragment instance, Tracker analytics) {
        instance.analyticsTracker = analytics;
    }
}
