package com.lantalio.connectedcar.fragments.dashboard;

import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.ui.ActionBarController;
import com.lantalio.connectedcar.ui.SnackbarOwner;

public final class BatteryHealthFragment_MembersInjector implements dagger.MembersInjector<BatteryHealthFragment> {
	public static void injectConnectivityReceiver(BatteryHealthFragment instance, InternetConnectivityBroadcastReceiver connectivityReceiver) {
		instance.connectivityReceiver = connectivityReceiver;
	}

	public static void injectSettings(BatteryHealthFragment instance, Settings settings) {
		instance.settings = settings;
	}

	public static void injectAnalytics(BatteryHealthFragment instance, Tracker analytics) {
		instance.analytics = analytics;
	}

	public static void injectCollection(BatteryHealthFragment instance, TripRepository batteryDataStore) {
		instance.batteryDataStore = batteryDataStore;
	}

	public static void injectUiHelper(BatteryHealthFragment instance, ActionBarController presenter) {
		instance.presenter = presenter;
	}

	public static void injectMessageHelper(BatteryHealthFragment instance, SnackbarOwner statusOverlay) {
		instance.statusOverlay = statusOverlay;
	}

	public static void injectQuery(BatteryHealthFragment instance, VehicleRepository vehicleQuery) {
		instance.vehicleQuery = vehicleQuery;
	}
}
