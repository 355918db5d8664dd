/*
 * Fills the analyticsHelper field of an AboutActivity. injectMembers takes one Tracker from the
 * provider given at construction and passes it to the static setter. Other code can also call that
 * setter directly to set the field without a provider.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements dagger.MembersInjector<AboutActivity> {
    private final Provider<Tracker> analyticsHelperProvider;

    public AboutActivity_MembersInjector(Provider<Tracker> analyticsHelperProvider) {
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    }

    public static void injectAnalyticsHelper(AboutActivity aboutActivity, Tracker analyticsHelper) {
        aboutActivity.analyticsHelper = analyticsHelper;
    }

}
