/*
 * Builds the car dashboard screen and wires many tile owners and data handlers together over a
 * private EventBus that this fragment owns. The handlers are bound once, in onCreate, to that bus
 * and a shared ToplevelCoordinator. The view owners are bound in onViewCreated to the inflated
 * tiles. After that, state flows as events: refresh requests, loading changes, connectivity loss
 * and navigation requests are posted to the bus and picked up by whichever bound objects
 * subscribe. The fragment registers itself on its own bus and on parentEventBus only between
 * onResume and onPause, so its own handlers run only while it is resumed.
 */
package com.lantalio.connectedcar.fragments.toplevel;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.OnboardingMoreActivity;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.coordinators.DriverSummaryCoordinator;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.FuelCostRepository;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ChildActivityDismissedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceInstallationStateChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LoadingStateChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.NoInternetEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.OnRefreshRequestedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.RefreshFromPushNotificationEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewBindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.AuthErrorHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ConnectedStatusDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.DeviceDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FaultDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FitmentDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.FuelLevelDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.LastTripHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.LoadingStateHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationAnalyticsHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ScoreSummaryHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.VehicleDataHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.VehicleDataUpdatedHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.ViewUnbindHandler;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.BatteryTileOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.DashboardCardArranger;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.DriverSummaryOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.EcoScoreTileOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.FaultCodesOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.FitmentButtonOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.FitmentOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.FuelLevelOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.HereToThereTileOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.LastTripOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.OdometerTileOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.OverviewLocationOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.ParkingTileOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.SwipeRefreshOwner;
import com.lantalio.connectedcar.fragments.toplevel.internal.owners.ToolbarOwner;
import com.lantalio.connectedcar.helpers.network.NetworkUtils;
import com.lantalio.connectedcar.helpers.utils.FeedbackHelper;
import com.lantalio.connectedcar.ui.SnackbarOwner;
import com.lantalio.connectedcar.views.DashboardTileDriverSummary;
import com.lantalio.connectedcar.views.DashboardTileEcoScore;
import com.lantalio.connectedcar.views.DashboardTileFuelLevel;
import com.lantalio.connectedcar.views.DashboardTileLastTrip;
import com.lantalio.connectedcar.views.DashboardTileOdometer;
import com.lantalio.connectedcar.views.GenericDashboardTile;
import com.lantalio.connectedcar.views.OverviewStaticMapView;

import java.lang.ref.WeakReference;

import org.joda.time.DateTime;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashboardFragment extends AbstractRootFragment implements TopLevelFragment, NavigationHandler.NavigationHandlerListener {

    /**
     * Private bus shared by every handler and owner bound below. With
     * throwSubscriberException(false), an exception in one subscriber is not rethrown to the
     * posting code. Events posted with no subscriber are logged.
     */
    private final EventBus eventBus =
            EventBus.builder()
                    .logNoSubscriberMessages(true)
                    .throwSubscriberException(false)
                    .build();

    protected ToplevelCoordinator coordinator;

    protected FaultDataHandler faultDataHandler;

    protected DeviceDataHandler deviceDataHandler;

    protected VehicleDataHandler vehicleDataHandler;

    protected LastTripHandler lastTripHandler;

    protected ViewUnbindHandler viewUnbindHandler;

    protected ParkingTileOwner parkingTileOwner;

    protected BatteryTileOwner batteryTileOwner;

    protected FaultCodesOwner faultCodesOwner;

    protected HereToThereTileOwner hereToThereTileOwner;

    protected DriverSummaryOwner driverSummaryOwner;

    protected OverviewLocationOwner overviewLocationOwner;

    @BindView(R.id.dashboard_shimmer_placeholders)
    protected RelativeLayout placeholderLayout;

    protected ToolbarOwner toolbarOwner;

    protected DashboardCardArranger cardArranger;

    @BindView(R.id.dashboard_root_layout)
    protected ViewGroup rootLayout;

    @BindView(R.id.root_view)
    protected View rootView;

    protected NavigationHandler navigationHandler;

    @BindView(R.id.swipe_to_refresh_layout)
    protected SwipeRefreshLayout swipeToRefreshLayout;

    protected ScoreSummaryHandler scoreSummaryHandler;

    @BindView(R.id.dash_tile_1)
    protected GenericDashboardTile tile1;

    @BindView(R.id.dash_tile_4)
    protected GenericDashboardTile tile4;

    @BindView(R.id.dash_tile_5)
    protected GenericDashboardTile tile5;

    @BindView(R.id.dash_tile_6)
    protected GenericDashboardTile tile6;

    @BindView(R.id.dash_tile_container_1)
    protected ViewGroup tileContainer1;

    @BindView(R.id.dash_tile_container_4)
    protected ViewGroup tileContainer4;

    @BindView(R.id.dash_tile_container_5)
    protected ViewGroup tileContainer5;

    @BindView(R.id.dash_tile_container_6)
    protected ViewGroup tileContainer6;

    @BindView(R.id.dash_tile_driver_summary)
    protected DashboardTileDriverSummary tileDriverSummary;

    @BindView(R.id.dash_tile_driver_summary_container)
    protected ViewGroup tileDriverSummaryContainer;

    @BindView(R.id.dash_tile_eco_score)
    protected DashboardTileEcoScore tileEcoScore;

    @BindView(R.id.dash_tile_eco_score_container)
    protected ViewGroup tileEcoScoreContainer;

    @BindView(R.id.dash_tile_fuel_level)
    protected DashboardTileFuelLevel tileFuelLevel;

    @BindView(R.id.dash_tile_fuel_level_container)
    protected ViewGroup tileFuelLevelContainer;

    @BindView(R.id.dash_tile_last_trip_container)
    protected ViewGroup tileLastTripContainer;

    @BindView(R.id.dash_tile_odometer_container)
    protected ViewGroup tileOdometerContainer;

    protected FitmentDataHandler fitmentDataHandler;

    protected FuelLevelDataHandler fuelLevelDataHandler;

    protected ConnectedStatusDataHandler connectedStatusDataHandler;

    @BindView(R.id.wide_tile_container)
    protected ViewGroup wideRootLayout;

    protected EcoScoreTileOwner ecoScoreTileOwner;

    protected FuelLevelOwner fuelLevelOwner;

    protected LastTripOwner lastTripOwner;

    protected SwipeRefreshOwner swipeRefreshOwner;

    protected VehicleDataUpdatedHandler vehicleDataUpdatedHandler;

    protected LoadingStateHandler loadingStateHandler;

    protected NavigationAnalyticsHandler navigationAnalyticsHandler;

    protected OdometerTileOwner odometerTileOwner;

    /**
     * A second bus, separate from eventBus. The fragment registers on it in onResume and
     * unregisters in onPause. It also clears sticky DeviceInstallationStateChangedEvent instances
     * from it.
     */
    protected EventBus parentEventBus;

    protected Tracker analyticsTracker;

    protected SnackbarOwner snackbarOwner;

    protected FuelCostRepository fuelCostRepository;

    protected Settings settings;

    /**
     * Held weakly so the fragment does not keep the navigator alive. It is empty on an instance
     * built with the no-arg constructor, so onResume falls back to the host activity.
     */
    private WeakReference<DashboardNavigator> navigatorRef;

    /**
     * Guards onCreate so the handlers are bound to the bus only once per instance, even if
     * onCreate runs again on this retained instance.
     */
    private boolean initialized;

    /**
     * Unattached map partial, inflated in onCreateView and given to overviewLocationOwner in
     * onViewCreated. When it is null, the map subviews passed on are null as well.
     */
    private ViewGroup mapLayout;
    @BindView(R.id.dash_tile_last_trip)
    protected DashboardTileLastTrip dashboardTileLastTrip;
    @BindView(R.id.dash_odometer_tile)
    protected DashboardTileOdometer dashboardTileOdometer;

    protected AuthErrorHandler authErrorHandler;

    /**
     * Unattached fitment partial, shared by fitmentButtonOwner and cardArranger in onViewCreated.
     */
    private ViewGroup fitmentLayout;

    @BindView(R.id.dash_tiles_container)
    protected ViewGroup dashTilesContainer;

    @BindView(R.id.dash_tile_fitment_container)
    protected ViewGroup fitmentContainer;

    protected FitmentOwner fitmentOwner;

    @BindView(R.id.dash_tile_fitment)
    protected GenericDashboardTile fitmentTile;

    protected FitmentButtonOwner fitmentButtonOwner;

    protected DeviceQuery deviceQuery;

    protected VehicleRepository vehicleRepository;

    protected FeedbackHelper feedbackHelper;


    /**
     * Set at the end of onViewCreated; until then onSelected does nothing, because snackbarOwner
     * and the refresh check rely on a bound view.
     */
    private boolean viewReady;

    /**
     * A retained instance survives activity recreation on configuration changes, so the bus, the
     * coordinator and the handler bindings persist. This is why onCreate is guarded and onDestroy
     * tears down only when the activity is finishing.
     */
    public DashboardFragment() {
        this.setRetainInstance(true);
    }

    /**
     * The navigator goes only into a field, not the arguments Bundle. An instance the system
     * recreates therefore starts without one, until setNavigator or the fallback in onResume
     * supplies it.
     */
    public static DashboardFragment newInstance(DashboardNavigator navigator) {
        DashboardFragment fragment = new DashboardFragment();

        fragment.navigatorRef = new WeakReference<>(navigator);

        return fragment;
    }

    /**
     * Skips the call when the view is not bound, and when the visibility already matches. For
     * example, repeated loading events with isLoading true set VISIBLE only once.
     */
    private void setPlaceholderVisible(boolean placeholderVisible) {
        if (placeholderLayout == null) {
            return;
        }
        int visibility = placeholderVisible ? View.VISIBLE : View.GONE;
        if (visibility == placeholderLayout.getVisibility()) {
            return;
        }

        placeholderLayout.setVisibility(visibility);
    }

    /**
     * The non-view fields, such as coordinator, the handlers, owners, settings and parentEventBus,
     * are dereferenced without null checks from onCreate on, so they must be populated by this
     * step first.
     */
    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    public void setNavigator(DashboardNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public FragmentId getFragmentId() {
        return FragmentId.DASHBOARD;
    }

    @Override
    public void scrollToTop() {
        // Stubbed out.
    }

    /**
     * Runs when the dashboard becomes the selected top-level screen; it returns early until
     * onViewCreated has finished.
     */
    @Override
    public void onSelected() {
        if (!viewReady) {
            return;
        }

        if (overviewLocationOwner != null) {
            overviewLocationOwner.updateAddress();
        }

        // Reattaches the snackbar to the activity's main container, since another screen may have
        // been shown there meanwhile.
        snackbarOwner.attach(getActivity(), eventBus,
                getActivity().findViewById(R.id.main_container));

        // If we are online then possibly send an OnRefreshRequestedEvent to the event bus.
        if (NetworkUtils.isOnline()) {
            // A refresh is due 10 minutes after the coordinator's last loading timestamp. If
            // loading happened at minute 0, selecting the screen at minute 5 posts nothing, while
            // at minute 11, with no update running, it posts OnRefreshRequestedEvent.
            DateTime refreshDueTime = coordinator.getLoadingTimestamp().plusMinutes(10);
            if (!coordinator.isUpdating() && DateTime.now().isAfter(refreshDueTime)) {
                eventBus.post(new OnRefreshRequestedEvent());
            }
        }
        else {
            // If we are not online then send NoInternetEvent to the event bus.
            eventBus.post(new NoInternetEvent());
        }
    }

    @Override
    public boolean supportsRefresh() {
        return false;
    }

    /**
     * Default thread mode, so it runs on the posting thread. It can arrive from either bus the
     * fragment is registered on. Unlike onSelected, it ignores the 10-minute window and whether an
     * update is already running.
     */
    @Subscribe
    public void handleDashboardRequestRefresh(DashboardRequestRefreshEvent event) {
        if (NetworkUtils.isOnline()) {
            eventBus.post(new OnRefreshRequestedEvent());
        }
        else {
            eventBus.post(new NoInternetEvent());
        }
    }

    /**
     * Any refresh request shows the placeholder at once; handleLoadingStateChange hides it when
     * loading ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDataBeingUpdated(OnRefreshRequestedEvent event) {
        setPlaceholderVisible(true);
    }

    /**
     * Sticky, so a DeviceInstallationStateChangedEvent posted while the fragment was paused is
     * delivered as soon as onResume registers it. Each owner is null-checked because this may run
     * before onViewCreated has bound them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleFitmentStateChanged(DeviceInstallationStateChangedEvent event) {
        if (event.installed) {
            if (cardArranger != null) {
                cardArranger.refresh();
            }
            if (fitmentButtonOwner != null) {
                fitmentButtonOwner.refresh();
            }
            if (overviewLocationOwner != null) {
                overviewLocationOwner.refresh();
            }
        }
        // Removed whether or not the device is installed, so the same sticky event is not
        // delivered again on the next registration.
        parentEventBus.removeStickyEvent(DeviceInstallationStateChangedEvent.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadingStateChange(LoadingStateChangedEvent event) {
        setPlaceholderVisible(event.isLoading());
        // Once loading finishes, the coordinator's data is present, so the onboarding screen may
        // be requested. The request goes onto the bus, where navigationHandler is bound.
        if (!event.isLoading() && eventBus != null && OnboardingMoreActivity.shouldShowOnboardingActivity(settings)) {
            eventBus.post(new NavigationHandler.NavigationRequestedEvent(
                    NavigationHandler.NavigationRequestedEvent.NavigationTarget.ONBOARDING_MORE));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNoInternetConnection(NoInternetEvent event) {
        snackbarOwner.internetConnectionAvailabilityChanged(false);
    }

    /**
     * The pending-refresh flag is cleared before refreshing, so the next onResume does not start a
     * second refresh for the same push.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushNotificationRefresh(RefreshFromPushNotificationEvent event) {
        settings.clearPendingRefresh();
        eventBus.post(new OnRefreshRequestedEvent());
    }

    @Override
    public void navigateToEcoScoreOverview() {
        // Nothing happens if the navigator has been garbage collected or was never set.
        DashboardNavigator navigator = navigatorRef.get();
        if (navigator != null) {
            navigator.navigateToEcoScoreOverview();
        }
    }

    /**
     * Every handler bound here shares this fragment's bus and coordinator, and the coordinator's
     * parent bus is set to that same private bus. The order is kept as written, since the handlers
     * may react to bus traffic as soon as they are bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets toolbarOwner, bound in onViewCreated, contribute options menu items.
        setHasOptionsMenu(true);

        if (!initialized) {
            initialized = true;

            coordinator.setParentEventBus(eventBus);

            authErrorHandler.attach(eventBus, this);
            faultDataHandler.bind(eventBus, coordinator);
            deviceDataHandler.attach(eventBus, coordinator);
            vehicleDataHandler.bind(eventBus, coordinator);

            scoreSummaryHandler.attach(eventBus);
            lastTripHandler.bind(eventBus);
            fitmentDataHandler.bind(eventBus, coordinator);
            vehicleDataUpdatedHandler.attach(eventBus, coordinator, this);
            navigationAnalyticsHandler.bind(eventBus);
            viewUnbindHandler.bind(eventBus);
            connectedStatusDataHandler.bind(eventBus, coordinator);
            fuelLevelDataHandler.bind(eventBus, coordinator);
        }
    }

    /**
     * Both partials are inflated without attaching (attachToRoot false). Their owners decide where
     * they are placed once onViewCreated binds them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mapLayout = (ViewGroup)inflater.inflate(R.layout.partial_dashboard_mapview, wideRootLayout, false);
        fitmentLayout = (ViewGroup)inflater.inflate(R.layout.partial_dashboard_fitmenttile, container, false);

        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    /**
     * On a retained fragment this runs only when the fragment is really going away. The finishing
     * check limits teardown to the case where the activity is closing. UnbindEvent lets anything
     * bound to the bus in onCreate release its bindings.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (getActivity().isFinishing()) {
            eventBus.post(new UnbindEvent());
            parentEventBus.unregister(this);
        }
    }

    /**
     * Tells view-bound owners that the layout is going away, so they can drop their tile
     * references. The handlers bound in onCreate stay, because a retained instance can create a
     * new view later.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        eventBus.post(new ViewUnbindEvent());
    }

    /**
     * Unregistering from both buses here, and registering again in onResume, keeps the fragment's
     * subscriber methods inactive while it is paused. The two calls must stay paired, since
     * registering an already-registered subscriber on a greenrobot bus throws.
     */
    @Override
    public void onPause() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        parentEventBus.unregister(this);
        super.onPause();
    }

    /**
     * Runs after onViewCreated, so the fragment itself is not yet subscribed to the events posted
     * there; the placeholder sync below covers any refresh already under way.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        parentEventBus.register(this);

        // Posted on every resume, including the first.
        eventBus.post(new ChildActivityDismissedEvent());
        analyticsTracker.trackScreenEvent(Category.OVERVIEW, Screen.OVERVIEW);

        // A refresh flagged while the fragment was not running is taken once: the flag is cleared
        // before the request is posted.
        if (settings.hasPendingRefresh()) {
            settings.clearPendingRefresh();
            eventBus.post(new OnRefreshRequestedEvent());
        }

        // Loading events sent while the fragment was unregistered were missed, so the placeholder
        // is brought in line with the coordinator's current state.
        setPlaceholderVisible(coordinator.isUpdating());

        // Fall back to the host activity when no navigator is set.
        if (navigatorRef == null || navigatorRef.get() == null) {
            // Only an activity that implements DashboardNavigator is used; otherwise navigatorRef
            // stays empty and navigation requests do nothing.
            final Activity activity = getActivity();
            if (activity instanceof DashboardNavigator) {
                navigatorRef = new WeakReference<>((DashboardNavigator) activity);
            }
        }

        if (overviewLocationOwner != null) {
            overviewLocationOwner.refresh();
        }
    }

    /**
     * Each owner gets the bus, the coordinator and the tile it manages. snackbarOwner needs the
     * activity, so this must run while the fragment is attached.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final OverviewStaticMapView overviewMapView;
        final TextView mapLayoutTile;
        final TextView mapLayoutSubtitle;

        // mapLayout comes from onCreateView, which runs first; the null branch still passes null
        // subviews so overviewLocationOwner can be bound in either case.
        if (mapLayout == null) {
            overviewMapView = null;
            mapLayoutTile = null;
            mapLayoutSubtitle = null;
        }
        else {
            overviewMapView = (OverviewStaticMapView) mapLayout.findViewById(R.id.dashboard_map_view);
            mapLayoutTile = (TextView) mapLayout.findViewById(R.id.dashboard_last_trip_title);
            mapLayoutSubtitle = (TextView) mapLayout.findViewById(R.id.dashboard_last_trip_subtitle);
        }

        overviewLocationOwner.bind(eventBus, coordinator, this, wideRootLayout, mapLayout, mapLayoutTile, mapLayoutSubtitle, overviewMapView);
        fitmentButtonOwner.bind(eventBus, coordinator, wideRootLayout, fitmentLayout);
        batteryTileOwner.bind(eventBus, coordinator, tile1);
        parkingTileOwner.bind(eventBus, coordinator, tile6);
        faultCodesOwner.bind(eventBus, coordinator, tile4);
        hereToThereTileOwner.bind(eventBus, coordinator, tile5);
        fitmentOwner.bind(eventBus, coordinator, fitmentTile);
        // The driver summary owner and the card arranger both use the DriverSummaryCoordinator
        // singleton, not the fragment's coordinator, for their driver summary data.
        driverSummaryOwner.bind(eventBus, coordinator, DriverSummaryCoordinator.getInstance(), tileDriverSummary);
        toolbarOwner.bind(eventBus, coordinator, this, settings, navigatorRef);
        cardArranger.bind(eventBus, coordinator, dashTilesContainer,
                tileContainer1, tileEcoScoreContainer, tileLastTripContainer, tileFuelLevelContainer,
                tileContainer4, tileContainer5, fitmentContainer, fitmentLayout, tileDriverSummaryContainer,
                tileContainer6, tileOdometerContainer, DriverSummaryCoordinator.getInstance());
        navigationHandler.bind(eventBus, coordinator, this, this);
        swipeRefreshOwner.bind(eventBus, coordinator, swipeToRefreshLayout);
        ecoScoreTileOwner.bind(eventBus, coordinator, tileEcoScore);
        fuelLevelOwner.bind(eventBus, coordinator, tileFuelLevel);
        lastTripOwner.bind(eventBus, coordinator, dashboardTileLastTrip);
        odometerTileOwner.bind(eventBus, coordinator, dashboardTileOdometer);
        loadingStateHandler.bind(eventBus, coordinator);
        snackbarOwner.attach(getActivity(), eventBus,
                getActivity().findViewById(R.id.main_container));
        // Posted only after every owner and handler above is bound, so any of them that subscribe
        // to it receive it.
        eventBus.post(new ViewBindEvent());

        // Same 10-minute rule as onSelected: a new view triggers a refresh only when the last load
        // is older than that and no update is running. Offline, NoInternetEvent is posted instead.
        DateTime refreshDueTime = coordinator.getLoadingTimestamp().plusMinutes(10);
        if (NetworkUtils.isOnline()) {
            if (!coordinator.isUpdating() && DateTime.now().isAfter(refreshDueTime)) {
                eventBus.post(new OnRefreshRequestedEvent());
            }
        }
        else {
            // If we are not online then send NoInternetEvent to the event bus.
            eventBus.post(new NoInternetEvent());
        }

        // From here on onSelected may run its full logic.
        viewReady = true;
        feedbackHelper.attach(getActivity(), Category.OVERVIEW, Screen.OVERVIEW);
        feedbackHelper.start();
    }

    /**
     * Marker event with no fields, handled by handleDashboardRequestRefresh on whichever
     * registered bus it is posted to.
     */
    public static class DashboardRequestRefreshEvent {
    }


}
