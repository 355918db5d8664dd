package com.lantalio.connectedcar.fragments.toplevel;

import com.lantalio.connectedcar.adapters.TripListAdapter;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.TripQuery;
import com.lantalio.connectedcar.ui.SnackbarOwner;

/** Field injection helpers for {@link TripsFragment}. */
public final class TripsFragment_MembersInjector implements dagger.MembersInjector<TripsFragment> {
    public static void injectTripAdapter(TripsFragment fragment, TripListAdapter tripAdapter) {
        fragment.tripAdapter = tripAdapter;
    }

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
