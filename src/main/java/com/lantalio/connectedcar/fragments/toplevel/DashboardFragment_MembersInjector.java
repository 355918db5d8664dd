/*
 * Wires 38 dependencies into a DashboardFragment. The constructor stores one Provider per
 * dependency. injectMembers then calls each provider's get() once, in the same order as the
 * constructor parameters, and passes the value to a public static setter that writes one fragment
 * field. Several setters write fields whose names differ from their parameters, such as
 * coordinator, connectedStatusDataHandler and parentEventBus, and the fragment must declare
 * exactly those names. Nothing is cached here, so each injection asks every provider again.
 */
package com.lantalio.connectedcar.fragments.toplevel;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.FuelCostRepository;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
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
import com.lantalio.connectedcar.helpers.utils.FeedbackHelper;
import com.lantalio.connectedcar.ui.SnackbarOwner;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/** Field injection helpers for {@link DashboardFragment}. */
public final class DashboardFragment_MembersInjector implements dagger.MembersInjector<DashboardFragment> {
    /**
     * Each Provider field matches one constructor parameter and one line in injectMembers, in the
     * same order. Adding a dependency means adding a field, a parameter, a constructor assignment,
     * a get() call and a setter.
     */
    private final Provider<Settings> settingsProvider;

    private final Provider<Tracker> analyticsTrackerProvider;

    /**
     * The three data sources, deviceQuery, fuelCostRepository and vehicleRepository, each land in
     * a fragment field with the same name.
     */
    private final Provider<DeviceQuery> deviceQueryProvider;

    private final Provider<FuelCostRepository> fuelCostRepositoryProvider;

    private final Provider<VehicleRepository> vehicleRepositoryProvider;

    /**
     * Its value is stored in the fragment's coordinator field, not in one named
     * toplevelCoordinator.
     */
    private final Provider<ToplevelCoordinator> toplevelCoordinatorProvider;

    /**
     * Every type from here to vehicleDataHandlerProvider comes from the internal handlers package.
     * This provider and the next two feed fields with Data in their names:
     * connectedStatusDataHandler, faultDataHandler and fuelLevelDataHandler.
     */
    private final Provider<ConnectedStatusDataHandler> connectedStatusHandlerProvider;

    private final Provider<FaultDataHandler> faultHandlerProvider;

    private final Provider<FuelLevelDataHandler> fuelLevelHandlerProvider;

    private final Provider<NavigationHandler> navigationHandlerProvider;

    /**
     * Separate from navigationHandlerProvider: the two supply different types and fill different
     * fields.
     */
    private final Provider<NavigationAnalyticsHandler> navigationAnalyticsHandlerProvider;

    private final Provider<AuthErrorHandler> authErrorHandlerProvider;

    private final Provider<VehicleDataUpdatedHandler> vehicleDataUpdatedHandlerProvider;

    private final Provider<DeviceDataHandler> deviceDataHandlerProvider;

    private final Provider<ScoreSummaryHandler> scoreSummaryHandlerProvider;

    private final Provider<FitmentDataHandler> fitmentDataHandlerProvider;

    private final Provider<LastTripHandler> lastTripHandlerProvider;

    private final Provider<LoadingStateHandler> loadingStateHandlerProvider;

    private final Provider<ViewUnbindHandler> viewUnbindHandlerProvider;

    private final Provider<VehicleDataHandler> vehicleDataHandlerProvider;

    /**
     * Every type from here to swipeRefreshOwnerProvider comes from the internal owners package and
     * feeds a fragment field with the same name.
     */
    private final Provider<ToolbarOwner> toolbarOwnerProvider;

    private final Provider<HereToThereTileOwner> hereToThereTileOwnerProvider;

    private final Provider<BatteryTileOwner> batteryTileOwnerProvider;

    private final Provider<EcoScoreTileOwner> ecoScoreTileOwnerProvider;

    private final Provider<DriverSummaryOwner> driverSummaryOwnerProvider;

    private final Provider<FaultCodesOwner> faultCodesOwnerProvider;

    private final Provider<FitmentOwner> fitmentOwnerProvider;

    private final Provider<FitmentButtonOwner> fitmentButtonOwnerProvider;

    /**
     * Supplies a FuelLevelOwner, a different type from the FuelLevelDataHandler above; both are
     * injected and both reach the fragment.
     */
    private final Provider<FuelLevelOwner> fuelLevelOwnerProvider;

    /**
     * Likewise, the LastTripOwner is separate from the LastTripHandler that
     * lastTripHandlerProvider supplies.
     */
    private final Provider<LastTripOwner> lastTripOwnerProvider;

    private final Provider<OverviewLocationOwner> overviewLocationOwnerProvider;

    private final Provider<OdometerTileOwner> odometerTileOwnerProvider;

    private final Provider<ParkingTileOwner> parkingTileOwnerProvider;

    private final Provider<SwipeRefreshOwner> swipeRefreshOwnerProvider;

    /**
     * DashboardCardArranger also comes from the owners package, but its field is named
     * cardArranger.
     */
    private final Provider<DashboardCardArranger> cardArrangerProvider;

    private final Provider<FeedbackHelper> feedbackHelperProvider;

    /**
     * SnackbarOwner comes from the ui package, outside the dashboard's internal owners.
     */
    private final Provider<SnackbarOwner> snackbarOwnerProvider;

    /**
     * Feeds the fragment's parentEventBus field; no field named eventBus is written by this class.
     */
    private final Provider<EventBus> eventBusProvider;

    /**
     * All 38 parameter types differ, so passing two providers out of order fails to compile
     * instead of wiring the wrong object. None of the providers are checked for null.
     */
    public DashboardFragment_MembersInjector(
        Provider<Settings> settingsProvider,
        Provider<Tracker> analyticsTrackerProvider,
        Provider<DeviceQuery> deviceQueryProvider,
        Provider<FuelCostRepository> fuelCostRepositoryProvider,
        Provider<VehicleRepository> vehicleRepositoryProvider,
        Provider<ToplevelCoordinator> toplevelCoordinatorProvider,
        Provider<ConnectedStatusDataHandler> connectedStatusHandlerProvider,
        Provider<FaultDataHandler> faultHandlerProvider,
        Provider<FuelLevelDataHandler> fuelLevelHandlerProvider,
        Provider<NavigationHandler> navigationHandlerProvider,
        Provider<NavigationAnalyticsHandler> navigationAnalyticsHandlerProvider,
        Provider<AuthErrorHandler> authErrorHandlerProvider,
        Provider<VehicleDataUpdatedHandler> vehicleDataUpdatedHandlerProvider,
        Provider<DeviceDataHandler> deviceDataHandlerProvider,
        Provider<ScoreSummaryHandler> scoreSummaryHandlerProvider,
        Provider<FitmentDataHandler> fitmentDataHandlerProvider,
        Provider<LastTripHandler> lastTripHandlerProvider,
        Provider<LoadingStateHandler> loadingStateHandlerProvider,
        Provider<ViewUnbindHandler> viewUnbindHandlerProvider,
        Provider<VehicleDataHandler> vehicleDataHandlerProvider,
        Provider<ToolbarOwner> toolbarOwnerProvider,
        Provider<HereToThereTileOwner> hereToThereTileOwnerProvider,
        Provider<BatteryTileOwner> batteryTileOwnerProvider,
        Provider<EcoScoreTileOwner> ecoScoreTileOwnerProvider,
        Provider<DriverSummaryOwner> driverSummaryOwnerProvider,
        Provider<FaultCodesOwner> faultCodesOwnerProvider,
        Provider<FitmentOwner> fitmentOwnerProvider,
        Provider<FitmentButtonOwner> fitmentButtonOwnerProvider,
        Provider<FuelLevelOwner> fuelLevelOwnerProvider,
        Provider<LastTripOwner> lastTripOwnerProvider,
        Provider<OverviewLocationOwner> overviewLocationOwnerProvider,
        Provider<OdometerTileOwner> odometerTileOwnerProvider,
        Provider<ParkingTileOwner> parkingTileOwnerProvider,
        Provider<SwipeRefreshOwner> swipeRefreshOwnerProvider,
        Provider<DashboardCardArranger> cardArrangerProvider,
        Provider<FeedbackHelper> feedbackHelperProvider,
        Provider<SnackbarOwner> snackbarOwnerProvider,
        Provider<EventBus> eventBusProvider) {
        // Only references are kept here; no provider is asked for a value until injectMembers
        // runs.
        this.settingsProvider = settingsProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.deviceQueryProvider = deviceQueryProvider;
        this.fuelCostRepositoryProvider = fuelCostRepositoryProvider;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
        this.toplevelCoordinatorProvider = toplevelCoordinatorProvider;
        this.connectedStatusHandlerProvider = connectedStatusHandlerProvider;
        this.faultHandlerProvider = faultHandlerProvider;
        this.fuelLevelHandlerProvider = fuelLevelHandlerProvider;
        this.navigationHandlerProvider = navigationHandlerProvider;
        this.navigationAnalyticsHandlerProvider = navigationAnalyticsHandlerProvider;
        this.authErrorHandlerProvider = authErrorHandlerProvider;
        this.vehicleDataUpdatedHandlerProvider = vehicleDataUpdatedHandlerProvider;
        this.deviceDataHandlerProvider = deviceDataHandlerProvider;
        this.scoreSummaryHandlerProvider = scoreSummaryHandlerProvider;
        this.fitmentDataHandlerProvider = fitmentDataHandlerProvider;
        this.lastTripHandlerProvider = lastTripHandlerProvider;
        this.loadingStateHandlerProvider = loadingStateHandlerProvider;
        this.viewUnbindHandlerProvider = viewUnbindHandlerProvider;
        this.vehicleDataHandlerProvider = vehicleDataHandlerProvider;
        this.toolbarOwnerProvider = toolbarOwnerProvider;
        this.hereToThereTileOwnerProvider = hereToThereTileOwnerProvider;
        this.batteryTileOwnerProvider = batteryTileOwnerProvider;
        this.ecoScoreTileOwnerProvider = ecoScoreTileOwnerProvider;
        this.driverSummaryOwnerProvider = driverSummaryOwnerProvider;
        this.faultCodesOwnerProvider = faultCodesOwnerProvider;
        this.fitmentOwnerProvider = fitmentOwnerProvider;
        this.fitmentButtonOwnerProvider = fitmentButtonOwnerProvider;
        this.fuelLevelOwnerProvider = fuelLevelOwnerProvider;
        this.lastTripOwnerProvider = lastTripOwnerProvider;
        this.overviewLocationOwnerProvider = overviewLocationOwnerProvider;
        this.odometerTileOwnerProvider = odometerTileOwnerProvider;
        this.parkingTileOwnerProvider = parkingTileOwnerProvider;
        this.swipeRefreshOwnerProvider = swipeRefreshOwnerProvider;
        this.cardArrangerProvider = cardArrangerProvider;
        this.feedbackHelperProvider = feedbackHelperProvider;
        this.snackbarOwnerProvider = snackbarOwnerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Calls get() once on each of the 38 providers per call, in field order, and passes each
     * result straight on. Nothing is cached, so a second call fetches everything again and
     * overwrites every field. If one get() throws, the fields before it are already set and the
     * rest are untouched. For example, a failure in lastTripHandlerProvider leaves 16 fields
     * assigned and 22 as they were.
     */
    @Override
    public void injectMembers(DashboardFragment instance) {
        injectSettings(instance, settingsProvider.get());
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectDeviceQuery(instance, deviceQueryProvider.get());
        injectFuelCostRepository(instance, fuelCostRepositoryProvider.get());
        injectVehicleRepository(instance, vehicleRepositoryProvider.get());
        // The coordinator is written sixth, before every handler and owner, so it is already in
        // place if a later provider fails.
        injectToplevelCoordinator(instance, toplevelCoordinatorProvider.get());
        injectConnectedStatusHandler(instance, connectedStatusHandlerProvider.get());
        injectFaultHandler(instance, faultHandlerProvider.get());
        injectFuelLevelHandler(instance, fuelLevelHandlerProvider.get());
        injectNavigationHandler(instance, navigationHandlerProvider.get());
        injectNavigationAnalyticsHandler(instance, navigationAnalyticsHandlerProvider.get());
        injectAuthErrorHandler(instance, authErrorHandlerProvider.get());
        injectVehicleDataUpdatedHandler(instance, vehicleDataUpdatedHandlerProvider.get());
        injectDeviceDataHandler(instance, deviceDataHandlerProvider.get());
        injectScoreSummaryHandler(instance, scoreSummaryHandlerProvider.get());
        injectFitmentDataHandler(instance, fitmentDataHandlerProvider.get());
        injectLastTripHandler(instance, lastTripHandlerProvider.get());
        injectLoadingStateHandler(instance, loadingStateHandlerProvider.get());
        injectViewUnbindHandler(instance, viewUnbindHandlerProvider.get());
        injectVehicleDataHandler(instance, vehicleDataHandlerProvider.get());
        // Owner fields start here, after all fourteen handler fields have been written.
        injectToolbarOwner(instance, toolbarOwnerProvider.get());
        injectHereToThereTileOwner(instance, hereToThereTileOwnerProvider.get());
        injectBatteryTileOwner(instance, batteryTileOwnerProvider.get());
        injectEcoScoreTileOwner(instance, ecoScoreTileOwnerProvider.get());
        injectDriverSummaryOwner(instance, driverSummaryOwnerProvider.get());
        injectFaultCodesOwner(instance, faultCodesOwnerProvider.get());
        injectFitmentOwner(instance, fitmentOwnerProvider.get());
        injectFitmentButtonOwner(instance, fitmentButtonOwnerProvider.get());
        injectFuelLevelOwner(instance, fuelLevelOwnerProvider.get());
        injectLastTripOwner(instance, lastTripOwnerProvider.get());
        injectOverviewLocationOwner(instance, overviewLocationOwnerProvider.get());
        injectOdometerTileOwner(instance, odometerTileOwnerProvider.get());
        injectParkingTileOwner(instance, parkingTileOwnerProvider.get());
        injectSwipeRefreshOwner(instance, swipeRefreshOwnerProvider.get());
        injectCardArranger(instance, cardArrangerProvider.get());
        injectFeedbackHelper(instance, feedbackHelperProvider.get());
        injectSnackbarOwner(instance, snackbarOwnerProvider.get());
        // This is the last write, so by the time it runs every other field has been assigned in
        // this call.
        injectEventBus(instance, eventBusProvider.get());
    }

    /**
     * Like every setter below, this is a single field write with no checks: a null value is stored
     * as given, and a null fragment throws NullPointerException. Because it is public and static,
     * it can set one field without touching any provider or any other field.
     */
    public static void injectSettings(DashboardFragment fragment, Settings settings) {
        fragment.settings = settings;
    }

    /**
     * Replaces whatever Tracker analyticsTracker held, so calling it after injectMembers overrides
     * the provider's value.
     */
    public static void injectAnalyticsTracker(DashboardFragment fragment, Tracker analyticsTracker) {
        fragment.analyticsTracker = analyticsTracker;
    }

    /**
     * The field is assigned directly rather than through a method, so deviceQuery on the fragment
     * must be visible from this package.
     */
    public static void injectDeviceQuery(DashboardFragment fragment, DeviceQuery deviceQuery) {
        fragment.deviceQuery = deviceQuery;
    }

    /**
     * Stores the FuelCostRepository under the same name it has as a parameter here.
     */
    public static void injectFuelCostRepository(DashboardFragment fragment, FuelCostRepository fuelCostRepository) {
        fragment.fuelCostRepository = fuelCostRepository;
    }

    public static void injectVehicleRepository(DashboardFragment fragment, VehicleRepository vehicleRepository) {
        fragment.vehicleRepository = vehicleRepository;
    }

    /**
     * The parameter and field names differ here: the value goes to coordinator, so renaming either
     * side needs matching edits.
     */
    public static void injectToplevelCoordinator(DashboardFragment fragment,
            ToplevelCoordinator toplevelCoordinator) {
        fragment.coordinator = toplevelCoordinator;
    }

    /**
     * The target field is connectedStatusDataHandler, which is longer than the parameter name.
     */
    public static void injectConnectedStatusHandler(DashboardFragment fragment,
            ConnectedStatusDataHandler connectedStatusHandler) {
        fragment.connectedStatusDataHandler = connectedStatusHandler;
    }

    /**
     * The target field is faultDataHandler, which is separate from the faultCodesOwner set further
     * down.
     */
    public static void injectFaultHandler(DashboardFragment fragment, FaultDataHandler faultHandler) {
        fragment.faultDataHandler = faultHandler;
    }

    /**
     * The target field is fuelLevelDataHandler, distinct from the fuelLevelOwner that
     * injectFuelLevelOwner sets.
     */
    public static void injectFuelLevelHandler(DashboardFragment fragment, FuelLevelDataHandler fuelLevelHandler) {
        fragment.fuelLevelDataHandler = fuelLevelHandler;
    }

    /**
     * Sets only the NavigationHandler; navigationAnalyticsHandler is set separately by the next
     * setter.
     */
    public static void injectNavigationHandler(DashboardFragment fragment, NavigationHandler navigationHandler) {
        fragment.navigationHandler = navigationHandler;
    }

    /**
     * Fills navigationAnalyticsHandler; injectMembers calls this right after the navigation
     * handler.
     */
    public static void injectNavigationAnalyticsHandler(DashboardFragment fragment,
            NavigationAnalyticsHandler navigationAnalyticsHandler) {
        fragment.navigationAnalyticsHandler = navigationAnalyticsHandler;
    }

    /**
     * Assigned twelfth in injectMembers, straight after the navigation pair.
     */
    public static void injectAuthErrorHandler(DashboardFragment fragment,
            AuthErrorHandler authErrorHandler) {
        fragment.authErrorHandler = authErrorHandler;
    }

    /**
     * vehicleDataUpdatedHandler and vehicleDataHandler are separate fields with separate types,
     * and this setter writes only the first.
     */
    public static void injectVehicleDataUpdatedHandler(DashboardFragment fragment,
            VehicleDataUpdatedHandler vehicleDataUpdatedHandler) {
        fragment.vehicleDataUpdatedHandler = vehicleDataUpdatedHandler;
    }

    /**
     * Writes only deviceDataHandler; the deviceQuery field set earlier is left alone.
     */
    public static void injectDeviceDataHandler(DashboardFragment fragment,
            DeviceDataHandler deviceDataHandler) {
        fragment.deviceDataHandler = deviceDataHandler;
    }

    public static void injectScoreSummaryHandler(DashboardFragment fragment, ScoreSummaryHandler scoreSummaryHandler) {
        fragment.scoreSummaryHandler = scoreSummaryHandler;
    }

    /**
     * fitmentDataHandler is one of three fitment fields, alongside fitmentOwner and
     * fitmentButtonOwner, and each has its own setter.
     */
    public static void injectFitmentDataHandler(DashboardFragment fragment, FitmentDataHandler fitmentDataHandler) {
        fragment.fitmentDataHandler = fitmentDataHandler;
    }

    /**
     * Sets lastTripHandler; lastTripOwner is set by injectLastTripOwner further down.
     */
    public static void injectLastTripHandler(DashboardFragment fragment, LastTripHandler lastTripHandler) {
        fragment.lastTripHandler = lastTripHandler;
    }

    /**
     * The LoadingStateHandler is only stored; nothing in this class calls into it.
     */
    public static void injectLoadingStateHandler(DashboardFragment fragment, LoadingStateHandler loadingStateHandler) {
        fragment.loadingStateHandler = loadingStateHandler;
    }

    /**
     * The ViewUnbindHandler is likewise only stored and never invoked here.
     */
    public static void injectViewUnbindHandler(DashboardFragment fragment, ViewUnbindHandler viewUnbindHandler) {
        fragment.viewUnbindHandler = viewUnbindHandler;
    }

    /**
     * vehicleDataHandler is the last handler field written before the owners begin.
     */
    public static void injectVehicleDataHandler(DashboardFragment fragment, VehicleDataHandler vehicleDataHandler) {
        fragment.vehicleDataHandler = vehicleDataHandler;
    }

    /**
     * From here through injectSnackbarOwner, each setter writes a field whose name matches its
     * parameter exactly.
     */
    public static void injectToolbarOwner(DashboardFragment fragment, ToolbarOwner toolbarOwner) {
        fragment.toolbarOwner = toolbarOwner;
    }

    /**
     * hereToThereTileOwner is written second among the owners, right after the toolbar.
     */
    public static void injectHereToThereTileOwner(DashboardFragment fragment,
            HereToThereTileOwner hereToThereTileOwner) {
        fragment.hereToThereTileOwner = hereToThereTileOwner;
    }

    public static void injectBatteryTileOwner(DashboardFragment fragment,
            BatteryTileOwner batteryTileOwner) {
        fragment.batteryTileOwner = batteryTileOwner;
    }

    public static void injectEcoScoreTileOwner(DashboardFragment fragment,
            EcoScoreTileOwner ecoScoreTileOwner) {
        fragment.ecoScoreTileOwner = ecoScoreTileOwner;
    }

    public static void injectDriverSummaryOwner(DashboardFragment fragment,
            DriverSummaryOwner driverSummaryOwner) {
        fragment.driverSummaryOwner = driverSummaryOwner;
    }

    /**
     * faultCodesOwner and faultDataHandler are filled by separate setters, so changing one leaves
     * the other as it was.
     */
    public static void injectFaultCodesOwner(DashboardFragment fragment, FaultCodesOwner faultCodesOwner) {
        fragment.faultCodesOwner = faultCodesOwner;
    }

    public static void injectFitmentOwner(DashboardFragment fragment, FitmentOwner fitmentOwner) {
        fragment.fitmentOwner = fitmentOwner;
    }

    /**
     * fitmentButtonOwner is written right after fitmentOwner; the two are separate fields.
     */
    public static void injectFitmentButtonOwner(DashboardFragment fragment, FitmentButtonOwner fitmentButtonOwner) {
        fragment.fitmentButtonOwner = fitmentButtonOwner;
    }

    /**
     * Sets only fuelLevelOwner; the handler for the same topic goes through
     * injectFuelLevelHandler.
     */
    public static void injectFuelLevelOwner(DashboardFragment fragment, FuelLevelOwner fuelLevelOwner) {
        fragment.fuelLevelOwner = fuelLevelOwner;
    }

    /**
     * Sets only lastTripOwner; the LastTripHandler goes through injectLastTripHandler.
     */
    public static void injectLastTripOwner(DashboardFragment fragment, LastTripOwner lastTripOwner) {
        fragment.lastTripOwner = lastTripOwner;
    }

    /**
     * Writes overviewLocationOwner only, with no effect on the tile owners around it.
     */
    public static void injectOverviewLocationOwner(DashboardFragment fragment,
            OverviewLocationOwner overviewLocationOwner) {
        fragment.overviewLocationOwner = overviewLocationOwner;
    }

    public static void injectOdometerTileOwner(DashboardFragment fragment, OdometerTileOwner odometerTileOwner) {
        fragment.odometerTileOwner = odometerTileOwner;
    }

    public static void injectParkingTileOwner(DashboardFragment fragment,
            ParkingTileOwner parkingTileOwner) {
        fragment.parkingTileOwner = parkingTileOwner;
    }

    /**
     * swipeRefreshOwner is the last field from the owners package written before the card
     * arranger.
     */
    public static void injectSwipeRefreshOwner(DashboardFragment fragment, SwipeRefreshOwner swipeRefreshOwner) {
        fragment.swipeRefreshOwner = swipeRefreshOwner;
    }

    /**
     * In injectMembers, the arranger is written after every tile owner.
     */
    public static void injectCardArranger(DashboardFragment fragment, DashboardCardArranger cardArranger) {
        fragment.cardArranger = cardArranger;
    }

    /**
     * Writes the FeedbackHelper, one of the final three helpers assigned before the event bus.
     */
    public static void injectFeedbackHelper(DashboardFragment fragment, FeedbackHelper feedbackHelper) {
        fragment.feedbackHelper = feedbackHelper;
    }

    public static void injectSnackbarOwner(DashboardFragment fragment, SnackbarOwner snackbarOwner) {
        fragment.snackbarOwner = snackbarOwner;
    }

    /**
     * The parameter is eventBus but the field is parentEventBus, so code looking for the bus on
     * the fragment must read parentEventBus.
     */
    public static void injectEventBus(DashboardFragment fragment, EventBus eventBus) {
        fragment.parentEventBus = eventBus;
    }
}
