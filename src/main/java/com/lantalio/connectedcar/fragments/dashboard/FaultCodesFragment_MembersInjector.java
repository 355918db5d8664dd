package com.lantalio.connectedcar.fragments.dashboard;

import com.lantalio.connectedcar.adapters.FaultCodesListAdapter;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.ui.ActionBarController;
import com.lantalio.connectedcar.ui.SnackbarOwner;

public final class FaultCodesFragment_MembersInjector implements dagger.MembersInjector<FaultCodesFragment> {
	public static void injectAdapter(FaultCodesFragment instance, FaultCodesListAdapter adapter) {
		instance.adapter = adapter;
	}

	public static void injectSettings(FaultCodesFragment instance, Settings settings) {
		instance.settings = settings;
	}

	public static void injectAnalytics(FaultCodesFragment instance, Tracker analyticsTracker) {
		instance.analyticsTracker = analyticsTracker;
	}

	public static void injectUiHelper(FaultCodesFragment instance, ActionBarController uiHelper) {
		instance.uiHelper = uiHelper;
	}

	public static void injectMessageHelper(FaultCodesFragment instance, SnackbarOwner messageHelper) {
		instance.messageHelper = messageHelper;
	}

	public static void injectQuery(FaultCodesFragment instance, VehicleRepository query) {
		instance.query = query;
	}
}
