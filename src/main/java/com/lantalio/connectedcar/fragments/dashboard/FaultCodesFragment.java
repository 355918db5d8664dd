/*
 * Shows the list of diagnostic fault codes for the selected device and keeps the list's loading,
 * empty and error states in step with settings flags. On view creation and on every resume,
 * loadFaultCodesIfNeeded may start a fault fetch through the repository. A successful fetch hands
 * off to loadFaultCodesFor, which has the adapter load the list for the stored device. Each
 * completion clears the matching request field and the loading flag, then calls updateViewState. A
 * host reached through a weak reference gets title and refresh updates and handles pull-to-refresh
 * requests. Pending requests are suppressed on pause, delivered on resume and cancelled when the
 * view is destroyed.
 */
package com.lantalio.connectedcar.fragments.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.FaultDetailActivity;
import com.lantalio.connectedcar.activities.warninglights.WarningLightsActivity;
import com.lantalio.connectedcar.adapters.FaultCodesListAdapter;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Dtc;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootListFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.helpers.network.NetworkUtils;
import com.lantalio.connectedcar.ui.ActionBarController;
import com.lantalio.connectedcar.ui.SnackbarOwner;
import com.lantalio.connectedcar.views.CallUsView;
import com.lantalio.connectedcar.adapters.RequestNotifier;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

public class FaultCodesFragment extends AbstractRootListFragment implements SwipeRefreshLayout.OnRefreshListener, FaultCodesDataListener {
	@BindView(R.id.fault_codes_cta)
	protected View ctaView;
	@BindView(R.id.coordinator_layout)
	protected ViewGroup parentViewGroup;
	@BindView(R.id.no_faults_layout)
	protected ViewGroup noFaultsLayout;

	protected Settings settings;
	protected Tracker analyticsTracker;
	protected ActionBarController uiHelper;
	protected SnackbarOwner messageHelper;
	protected FaultCodesListAdapter adapter;
	protected VehicleRepository query;

	@BindString(R.string.error_fault_unknown) protected String errorUnknown;
	@BindString(R.string.fault_codes_title)   protected String navTitle;

	@BindView(R.id.swipe_to_refresh_layout) protected SwipeRefreshLayout swipeToRefreshLayout;
	@BindView(R.id.call_us_view)            protected CallUsView callUsView;

	/**
	 * Held weakly so the fragment does not keep the host alive; it stays null unless newInstance
	 * set it, and every use checks both the reference and its referent.
	 */
	private WeakReference<NavigationHost> navigationHost;
	/**
	 * One-shot flag from newInstance; the first loadFaultCodesIfNeeded consumes it.
	 */
	private boolean refreshRequested;
	private Date lastUpdated;

	/**
	 * The adapter's in-flight list load; while non-null, a non-forced refreshNavigation reports
	 * the host as refreshing.
	 */
	TypedResultPromise listRequest;
	/**
	 * The in-flight fault fetch; both of its callbacks reset it to null.
	 */
	TypedResultPromise<List<Dtc>, ApiErrorType> faultsRequest;
	/**
	 * Set in onViewCreated; async callbacks check it before updateViewState because that method
	 * touches bound views.
	 */
	boolean viewCreated;
	boolean loading;
	/**
	 * Last non-null device given to loadFaultCodesFor, reused once a fault fetch succeeds.
	 */
	Device device;

	/**
	 * Fragments built with the plain constructor have no host, so the host-dependent methods
	 * return early.
	 */
	public static FaultCodesFragment newInstance(NavigationHost navigationHost, boolean refreshRequested, Date lastUpdated) {
		FaultCodesFragment faultCodesFragment = new FaultCodesFragment();
		faultCodesFragment.navigationHost = new WeakReference<>(navigationHost);
		faultCodesFragment.refreshRequested = refreshRequested;
		faultCodesFragment.lastUpdated = lastUpdated;

		return faultCodesFragment;
	}

	/**
	 * The flag is passed straight through as the border's visibility.
	 */
	private void updateToolbarBorder(boolean alwaysAnimate) {
		if (navigationHost == null) return;
		NavigationHost host = navigationHost.get();
		if (host == null) return;

		host.setToolbarBorderVisible(alwaysAnimate);
	}

	/**
	 * Both onViewCreated and onResume call this. Both flags are cleared before the request starts,
	 * so the second call starts no duplicate fetch. Example: refreshRequested is false and
	 * settings report a pending refresh, so one fetch runs and the next call finds both flags
	 * false.
	 */
	private void loadFaultCodesIfNeeded() {
		boolean shouldPerformRequest = settings.isFaultsRefreshPending();
		if ((refreshRequested || shouldPerformRequest)) {
			refreshRequested = false;

			settings.clearFaultsRefreshPending();
			loading = true;

			updateViewState();

			faultsRequest = query.observeDtcs(true, new TypedResultCallback<List<Dtc>, ApiErrorType>() {

				@Override
				public void handleSuccess(List<Dtc> data, TypedResultPromise request) {
					settings.onFaultsRefreshSucceeded();
					faultsRequest = null;
					// If no device has been selected yet, loadFaultCodesFor only clears loading
					// and updates the view.
					loadFaultCodesFor(device);
				}

				@Override
				public void handleFailure(ApiErrorType error, TypedResultPromise request) {
					// Recording the failure makes isLoadFailed true, so updateViewState shows the
					// EMPTY state.
					settings.onFaultsRefreshFailed();
					faultsRequest = null;
					loading = false;
					if (viewCreated) {
						updateViewState();
					}
				}
			});
		}
	}

	/**
	 * updateViewState passes loading as force. While loading, the host shows refreshing with the
	 * current time. Otherwise it shows refreshing only if a list load is pending, together with
	 * the stored lastUpdated.
	 */
	private void refreshNavigation(boolean force) {
		if (navigationHost == null) return;
		NavigationHost host = navigationHost.get();
		if (host == null) return;

		if (force){
			host.updateNavigation(navTitle, true, new Date());
		} else{
			host.updateNavigation(navTitle, listRequest != null, lastUpdated);
		}
	}

	@Override
	protected void inject(ConnectedCarInjector injector) {
		injector.inject(this);
	}

	/**
	 * Cancels any running list load before asking the host to refresh. Loading then stays true
	 * until loadFaultCodesFor runs again or a fetch fails.
	 */
	private void refreshData() {
		if (navigationHost == null) return;
		NavigationHost host = navigationHost.get();
		if (host == null) return;

		if (listRequest != null) {
			listRequest.cancel();
			listRequest = null;
		}

		host.requestDataRefresh();
		loading = true;

		updateViewState();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_faults, null);
		return view;
	}

	@Override
	public void onDestroyView() {
		// Both requests are cancelled before super.onDestroyView, so their callbacks cannot touch
		// views after unbind has nulled them.
		if (listRequest != null) {
			listRequest.cancel();
			listRequest = null;
		}

		if (faultsRequest != null) {
			faultsRequest.cancel();
			faultsRequest = null;
		}

		super.onDestroyView();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent intent;
		Activity activity;

		Dtc selectedFault = adapter.getDtc(position);

		// The warning-lights entry opens its own screen with no extras. Any other fault opens the
		// detail screen, keyed by "fault-id".
		if ("DTC_WARNINGLIGHTS".equals(selectedFault.code)) {
			activity = getActivity();
			intent = new Intent(getActivity(), WarningLightsActivity.class);
		} else {
			intent = new Intent(getActivity(), FaultDetailActivity.class);
			intent.putExtra("fault-id", selectedFault.getId());
			activity = getActivity();
		}

		activity.startActivity(intent);
	}

	@Override
	public void onPause() {
		super.onPause();

		if (listRequest != null) {
			// Paired with deliver in onResume, so results are held while the fragment is paused.
			listRequest.suppress();
		}

		if (faultsRequest != null) {
			faultsRequest.suppress();
		}

		// Reattached in onResume to the activity and the coordinator layout.
		messageHelper.detach();
	}

	@Override
	public void onRefresh() {
		// When offline, a pull does nothing.
		if (NetworkUtils.isOnline(getActivity()))
			refreshData();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (listRequest != null) {
			listRequest.deliver();
		}

		if (faultsRequest != null) {
			faultsRequest.deliver();
		}

		messageHelper.attach(getActivity(), null, parentViewGroup);

		analyticsTracker.trackScreenEvent(Category.FAULT, Screen.FAULT_LIST);

		// Checked on every resume, so a refresh flagged in settings while away runs on return.
		loadFaultCodesIfNeeded();
	}

	@Override
	public void onVehicleSelected(Vehicle selectedVehicle) {
	}

	private boolean isLoadFailed() {
		return settings.isFaultsRefreshFailed() && !isSettingsBlocked();
	}

	private boolean hasNoFaults() {
		return adapter.isEmpty() && isSettingsBlocked();
	}

	private boolean isLoading() {
		return loading;
	}

	private boolean isSettingsBlocked() {
		return settings.isFaultsBlocked();
	}

	private boolean isSettingsEnabled() {
		return settings.isFaultsEnabled();
	}

	private void showNoFaults() {
	}

	/**
	 * Both extra layouts are hidden first, then the first matching check wins. Loading gives
	 * LOADING. A recorded failure on unblocked faults, or faults disabled, gives EMPTY. A
	 * no-faults result returns without applying a list state. Anything else gives BLANK. Example:
	 * not loading, refresh failed, faults not blocked, so EMPTY.
	 */
	void updateViewState() {
		refreshNavigation(loading);
		updateToolbarBorder(false);

		swipeToRefreshLayout.setRefreshing(loading);
		noFaultsLayout.setVisibility(View.GONE);
		ctaView.setVisibility(View.GONE);

		ListState state = ListState.BLANK;

		if (isLoading())
		{
			state = ListState.LOADING;
		}
		else if (isLoadFailed() || !isSettingsEnabled())
		{
			timber.log.Timber.e("Couldnt load faults!");
			state = ListState.EMPTY;
		}
		else if (hasNoFaults())
		{
			timber.log.Timber.d("There was no faults! Success!");
			showNoFaults();
			return;
		}

		applyListState(state);
	}

	/**
	 * A null device ends loading without a request. A non-null device is stored, and the adapter's
	 * list load is tracked in listRequest until it completes.
	 */
	void loadFaultCodesFor(Device device) {
		// Reset state
		if (device == null) {
			loading = false;

			if (viewCreated) {
				updateViewState();
			}

			return;
		}

		// Update state
		this.device = device;


		listRequest = adapter.loadFaultCodes(new RequestNotifier() {
			@Override
			public void requestStarted() {}

			@Override
			public void requestSucceeded(int result) {
				listRequest = null;
				loading = false;
				if (viewCreated) {
					updateViewState();
				}
			}

			@Override
			public void requestFailed(ApiErrorType errorType) {
				listRequest = null;
				loading = false;
				// A failed list load shows the generic fault error, then the view state updates as
				// on success.
				messageHelper.showMessage(errorUnknown);
				if (viewCreated) {
					updateViewState();
				}
			}
		});
	}

	@Override
	public void onDeviceSelected(Device selectedDevice) {
		loadFaultCodesFor(selectedDevice);
	}

	@Override
	public void onDataError(ApiErrorType errorType) {
		messageHelper.showMessage(errorUnknown);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The adapter is attached before viewCreated is set. The swipe gesture is disabled here.
		setListAdapter(adapter);
		viewCreated = true;
		swipeToRefreshLayout.setEnabled(false);
		// Logs the tap, then opens the dialer prefilled with a fixed number. ACTION_DIAL lets the
		// user confirm before calling.
		callUsView.setOnClickListener((View v) -> {
			analyticsTracker.trackButtonAction(Category.FAULT, Screen.FAULT_LIST, Button2.CALL_US_BUTTON, Action.CLICKED);

			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:0800 1234567"));
			startActivity(intent);
		});

		// Runs the first refresh check as soon as views are bound.
		loadFaultCodesIfNeeded();
	}
}
