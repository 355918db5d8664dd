/*
 * Sets the activity's analytics tracker field directly, which the package-level access of
 * analyticsTracker allows.
 */
package com.lantalio.connectedcar.activities.warninglights;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class WarningLightsActivity_MembersInjector implements dagger.MembersInjector<WarningLightsActivity> {

    public static void injectAnalyticsTracker(WarningLightsActivity instance, Tracker tracker) {
        instance.analyticsTracker = tracker;
    }
}
