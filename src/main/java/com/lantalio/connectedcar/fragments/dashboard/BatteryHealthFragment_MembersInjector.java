/*
 * Fills seven dependency fields of a BatteryHealthFragment for Dagger. The constructor keeps one
 * Provider per dependency. injectMembers asks each provider for a value and hands it to a matching
 * static setter, and each setter writes one field of the fragment. Fields are written one at a
 * time in a fixed order, and no setter checks its argument, so whatever a provider returns, null
 * included, ends up in the field.
 */
package com.lantalio.connectedcar.fragments.dashboard;

import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.ui.ActionBarController;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import javax.inject.Provider;

public final class BatteryHealthFragment_MembersInjector implements dagger.MembersInjector<BatteryHealthFragment> {
	private final Provider<InternetConnectivityBroadcastReceiver> connectivityReceiverProvider;

	private final Provider<Settings> settingsProvider;

	private final Provider<Tracker> analyticsProvider;

	private final Provider<TripRepository> collectionProvider;

	private final Provider<ActionBarController> uiHelperProvider;

	private final Provider<SnackbarOwner> messageHelperProvider;

	private final Provider<VehicleRepository> queryProvider;

	/**
	 * Only stores the providers and calls none of them, so building this injector changes no
	 * fragment; values are fetched later, on each injectMembers call.
	 */
	public BatteryHealthFragment_MembersInjector(
	    Provider<InternetConnectivityBroadcastReceiver> connectivityReceiverProvider,
	    Provider<Settings> settingsProvider,
	    Provider<Tracker> analyticsProvider,
	    Provider<TripRepository> collectionProvider,
	    Provider<ActionBarController> uiHelperProvider,
	    Provider<SnackbarOwner> messageHelperProvider,
	    Provider<VehicleRepository> queryProvider) {
		this.connectivityReceiverProvider = connectivityReceiverProvider;
		this.settingsProvider = settingsProvider;
		this.analyticsProvider = analyticsProvider;
		this.collectionProvider = collectionProvider;
		this.uiHelperProvider = uiHelperProvider;
		this.messageHelperProvider = messageHelperProvider;
		this.queryProvider = queryProvider;
	}

	@Override
	public void injectMembers(BatteryHealthFragment instance) {
		// Each get() runs at injection time, once per field; if one throws, the fields written by
		// earlier lines keep their new values and later fields keep whatever they held before.
		injectConnectivityReceiver(instance, connectivityReceiverProvider.get());
		injectSettings(instance, settingsProvider.get());
		injectAnalytics(instance, analyticsProvider.get());
		injectCollection(instance, collectionProvider.get());
		injectUiHelper(instance, uiHelperProvider.get());
		injectMessageHelper(instance, messageHelperProvider.get());
		injectQuery(instance, queryProvider.get());
	}

	public static void injectConnectivityReceiver(BatteryHealthFragment instance, InternetConnectivityBroadcastReceiver connectivityReceiver) {
		instance.connectivityReceiver = connectivityReceiver;
	}

	public static void injectSettings(BatteryHealthFragment instance, Settings settings) {
		instance.settings = settings;
	}

	public static void injectAnalytics(BatteryHealthFragment instance, Tracker analytics) {
		instance.analytics = analytics;
	}

	/**
	 * Stores the TripRepository in the fragment's batteryDataStore field rather than a field named
	 * after the setter; that field must stay visible to this package for the direct assignment to
	 * compile.
	 */
	public static void injectCollection(BatteryHealthFragment instance, TripRepository batteryDataStore) {
		instance.batteryDataStore = batteryDataStore;
	}

	/**
	 * The ActionBarController passed here lands in the fragment's presenter field.
	 */
	public static void injectUiHelper(BatteryHealthFragment instance, ActionBarController presenter) {
		instance.presenter = presenter;
	}

	/**
	 * The SnackbarOwner goes into statusOverlay, replacing any earlier value without a check.
	 */
	public static void injectMessageHelper(BatteryHealthFragment instance, SnackbarOwner statusOverlay) {
		instance.statusOverlay = statusOverlay;
	}

	public static void injectQuery(BatteryHealthFragment instance, VehicleRepository vehicleQuery) {
		instance.vehicleQuery = vehicleQuery;
	}
}
