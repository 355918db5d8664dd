package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class AboutActivity_MembersInjector implements dagger.MembersInjector<AboutActivity> {

    public static void injectAnalyticsHelper(AboutActivity aboutActivity, Tracker analyticsHelper) {
        aboutActivity.analyticsHelper = analyticsHelper;
    }

}
