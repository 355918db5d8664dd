/*
 * Fills the four dependency fields of a MoreFragment through Dagger's MembersInjector contract.
 * The constructor keeps one javax.inject Provider per field. injectMembers pulls one value from
 * each provider and hands it to the matching static setter, which writes the field directly. The
 * static setters can also be called on their own to set a single field, for example from a test.
 */
package com.lantalio.connectedcar.fragments.toplevel;

import com.lantalio.connectedcar.account.AccountManager;
import com.lantalio.connectedcar.adapters.MoreListAdapter;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.helpers.utils.FeedbackHelper;

import javax.inject.Provider;

/** Field injection helpers for {@link MoreFragment}. */
public final class MoreFragment_MembersInjector implements dagger.MembersInjector<MoreFragment> {
    /**
     * Supplies the AccountManager that ends up in the fragment's itemProvider field.
     */
    private final Provider<AccountManager> itemProviderProvider;

    private final Provider<MoreListAdapter> adapterProvider;

    private final Provider<Tracker> analyticsTrackerProvider;

    private final Provider<FeedbackHelper> feedbackHelperProvider;

    public MoreFragment_MembersInjector(
        Provider<AccountManager> itemProviderProvider,
        Provider<MoreListAdapter> adapterProvider,
        Provider<Tracker> analyticsTrackerProvider,
        Provider<FeedbackHelper> feedbackHelperProvider) {
        this.itemProviderProvider = itemProviderProvider;
        this.adapterProvider = adapterProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.feedbackHelperProvider = feedbackHelperProvider;
    }

    /**
     * Calls get() once per provider on each call, in the order listed. If a get() throws, the
     * fields set before it stay set and the later ones keep their old values. A null instance
     * fails with a NullPointerException on the first assignment.
     */
    @Override
    public void injectMembers(MoreFragment instance) {
        injectItemProvider(instance, itemProviderProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectFeedbackHelper(instance, feedbackHelperProvider.get());
    }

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
