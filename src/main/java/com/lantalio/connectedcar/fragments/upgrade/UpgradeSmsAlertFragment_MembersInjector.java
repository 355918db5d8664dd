/*
 * A static setter places the analytics Tracker into an UpgradeSmsAlertFragment, which needs it by
 * its first resume or button click.
 */
package com.lantalio.connectedcar.fragments.upgrade;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class UpgradeSmsAlertFragment_MembersInjector implements dagger.MembersInjector<UpgradeSmsAlertFragment> {

    public static void setAnalyticsTracker(UpgradeSmsAlertFragment instance, Tracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
