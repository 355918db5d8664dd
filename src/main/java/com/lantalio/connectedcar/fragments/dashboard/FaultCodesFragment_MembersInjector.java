/*
 * Writes six dependencies into a FaultCodesFragment. Each Provider kept by the constructor is read
 * once per injectMembers call, and the value goes through a static setter that assigns one
 * fragment field. The static setters can also be called on their own with a ready value, which
 * skips the providers entirely.
 */
package com.lantalio.connectedcar.fragments.dashboard;

import com.lantalio.connectedcar.adapters.FaultCodesListAdapter;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.ui.ActionBarController;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import javax.inject.Provider;

public final class FaultCodesFragment_MembersInjector implements dagger.MembersInjector<FaultCodesFragment> {
	private final Provider<FaultCodesListAdapter> adapterProvider;

	private final Provider<Settings> settingsProvider;

	private final Provider<Tracker> analyticsProvider;

	private final Provider<ActionBarController> uiHelperProvider;

	private final Provider<SnackbarOwner> messageHelperProvider;

	private final Provider<VehicleRepository> queryProvider;

	public FaultCodesFragment_MembersInjector(
	    Provider<FaultCodesListAdapter> adapterProvider,
	    Provider<Settings> settingsProvider,
	    Provider<Tracker> analyticsProvider,
	    Provider<ActionBarController> uiHelperProvider,
	    Provider<SnackbarOwner> messageHelperProvider,
	    Provider<VehicleRepository> queryProvider) {
		this.adapterProvider = adapterProvider;
		this.settingsProvider = settingsProvider;
		this.analyticsProvider = analyticsProvider;
		this.uiHelperProvider = uiHelperProvider;
		this.messageHelperProvider = messageHelperProvider;
		this.queryProvider = queryProvider;
	}

	@Override
	public void injectMembers(FaultCodesFragment instance) {
		// The adapter is written first and the query last; if a get() throws, fields already
		// written stay written and the rest keep their previous values.
		injectAdapter(instance, adapterProvider.get());
		injectSettings(instance, settingsProvider.get());
		injectAnalytics(instance, analyticsProvider.get());
		injectUiHelper(instance, uiHelperProvider.get());
		injectMessageHelper(instance, messageHelperProvider.get());
		injectQuery(instance, queryProvider.get());
	}

	public static void injectAdapter(FaultCodesFragment instance, FaultCodesListAdapter adapter) {
		instance.adapter = adapter;
	}

	public static void injectSettings(FaultCodesFragment instance, Settings settings) {
		instance.settings = settings;
	}

	/**
	 * The Tracker is stored in analyticsTracker, a field whose name differs from the setter's.
	 */
	public static void injectAnalytics(FaultCodesFragment instance, Tracker analyticsTracker) {
		instance.analyticsTracker = analyticsTracker;
	}

	public static void injectUiHelper(FaultCodesFragment instance, ActionBarController uiHelper) {
		instance.uiHelper = uiHelper;
	}

	public static void injectMessageHelper(FaultCodesFragment instance, SnackbarOwner messageHelper) {
		instance.messageHelper = messageHelper;
	}

	/**
	 * There is no check on the value: a null passed by a direct caller of this static method is
	 * stored as is and replaces any earlier repository.
	 */
	public static void injectQuery(FaultCodesFragment instance, VehicleRepository query) {
		instance.query = query;
	}
}
