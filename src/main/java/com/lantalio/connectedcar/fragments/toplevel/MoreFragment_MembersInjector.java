package com.lantalio.connectedcar.fragments.toplevel;

import com.lantalio.connectedcar.account.AccountManager;
import com.lantalio.connectedcar.adapters.MoreListAdapter;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.helpers.utils.FeedbackHelper;

/** Field injection helpers for {@link MoreFragment}. */
public final class MoreFragment_MembersInjector implements dagger.MembersInjector<MoreFragment> {
    public static void injectItemProvider(MoreFragment fragment, AccountManager itemProvider) {
        fragment.itemProvider = itemProvider;
    }

    public static void injectAdapter(MoreFragment fragment, MoreListAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void injectAnalyticsTracker(MoreFragment fragment, Tracker analyticsTracker) {
        fragment.analyticsTracker = analyticsTracker;
    }

    public static void injectFeedbackHelper(MoreFragment fragment, FeedbackHelper feedbackHelper) {
        fragment.feedbackHelper = feedbackHelper;
    }
}
