/*
 * Fills the six dependency fields of a TripsFragment through dagger.MembersInjector. Each field
 * has its own Provider, captured once in the constructor. injectMembers asks every provider for a
 * value and routes it through a static setter that assigns the field with no checks. The setters
 * reach TripsFragment's fields directly, so those fields must not be private and this class must
 * stay in the same package.
 */
package com.lantalio.connectedcar.fragments.toplevel;

import com.lantalio.connectedcar.adapters.TripListAdapter;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.TripQuery;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import javax.inject.Provider;

/** Field injection helpers for {@link TripsFragment}. */
public final class TripsFragment_MembersInjector implements dagger.MembersInjector<TripsFragment> {
    private final Provider<TripListAdapter> tripAdapterProvider;

    private final Provider<InternetConnectivityBroadcastReceiver> connectivityReceiverProvider;

    private final Provider<Settings> settingsProvider;

    private final Provider<Tracker> analyticsTrackerProvider;

    /**
     * Supplies the TripQuery stored in the fragment's tripUpdateQuery field.
     */
    private final Provider<TripQuery> tripUpdateQueryProvider;

    /**
     * Supplies the SnackbarOwner stored in the fragment's messageHelper field.
     */
    private final Provider<SnackbarOwner> messageHelperProvider;

    /**
     * Every parameter has a distinct type, so passing providers in the wrong order fails to
     * compile instead of silently crossing fields.
     */
    public TripsFragment_MembersInjector(
        Provider<TripListAdapter> tripAdapterProvider,
        Provider<InternetConnectivityBroadcastReceiver> connectivityReceiverProvider,
        Provider<Settings> settingsProvider,
        Provider<Tracker> analyticsTrackerProvider,
        Provider<TripQuery> tripUpdateQueryProvider,
        Provider<SnackbarOwner> messageHelperProvider) {
        this.tripAdapterProvider = tripAdapterProvider;
        this.connectivityReceiverProvider = connectivityReceiverProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.tripUpdateQueryProvider = tripUpdateQueryProvider;
        this.messageHelperProvider = messageHelperProvider;
    }

    /**
     * Runs six get() calls in the listed order and writes each result straight into the fragment,
     * so a provider that returns null leaves that field null. Calling this twice on the same
     * fragment replaces every field with what the providers return the second time. Those may be
     * new objects or the same ones, depending on how each binding is scoped.
     */
    @Override
    public void injectMembers(TripsFragment instance) {
        injectTripAdapter(instance, tripAdapterProvider.get());
        injectConnectivityReceiver(instance, connectivityReceiverProvider.get());
        injectSettings(instance, settingsProvider.get());
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectTripUpdateQuery(instance, tripUpdateQueryProvider.get());
        injectMessageHelper(instance, messageHelperProvider.get());
    }

    public static void injectTripAdapter(TripsFragment fragment, TripListAdapter tripAdapter) {
        fragment.tripAdapter = tripAdapter;
    }

    /**
     * Only assigns the receiver; nothing here registers it.
     */
    public static void injectConnectivityReceiver(TripsFragment fragment,
            InternetConnectivityBroadcastReceiver connectivityReceiver) {
        fragment.connectivityReceiver = connectivityReceiver;
    }

    public static void injectSettings(TripsFragment fragment, Settings settings) {
        fragment.settings = settings;
    }

    public static void injectAnalyticsTracker(TripsFragment fragment, Tracker analyticsTracker) {
        fragment.analyticsTracker = analyticsTracker;
    }

    public static void injectTripUpdateQuery(TripsFragment fragment, TripQuery tripUpdateQuery) {
        fragment.tripUpdateQuery = tripUpdateQuery;
    }

    public static void injectMessageHelper(TripsFragment fragment, SnackbarOwner messageHelper) {
        fragment.messageHelper = messageHelper;
    }
}
