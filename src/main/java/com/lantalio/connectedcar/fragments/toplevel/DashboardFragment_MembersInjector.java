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

/** Field injection helpers for {@link DashboardFragment}. */
public final class DashboardFragment_MembersInjector implements dagger.MembersInjector<DashboardFragment> {
    public static void injectSettings(DashboardFragment fragment, Settings settings) {
        fragment.settings = settings;
    }

    public static void injectAnalyticsTracker(DashboardFragment fragment, Tracker analyticsTracker) {
        fragment.analyticsTracker = analyticsTracker;
    }

    public static void injectDeviceQuery(DashboardFragment fragment, DeviceQuery deviceQuery) {
        fragment.deviceQuery = deviceQuery;
    }

    public static void injectFuelCostRepository(DashboardFragment fragment, FuelCostRepository fuelCostRepository) {
        fragment.fuelCostRepository = fuelCostRepository;
    }

    public static void injectVehicleRepository(DashboardFragment fragment, VehicleRepository vehicleRepository) {
        fragment.vehicleRepository = vehicleRepository;
    }

    public static void injectToplevelCoordinator(DashboardFragment fragment,
            ToplevelCoordinator toplevelCoordinator) {
        fragment.toplevelCoordinator = toplevelCoordinator;
    }

    public static void injectConnectedStatusHandler(DashboardFragment fragment,
            ConnectedStatusDataHandler connectedStatusHandler) {
        fragment.connectedStatusHandler = connectedStatusHandler;
    }

    public static void injectFaultHandler(DashboardFragment fragment, FaultDataHandler faultHandler) {
        fragment.faultHandler = faultHandler;
    }

    public static void injectFuelLevelHandler(DashboardFragment fragment, FuelLevelDataHandler fuelLevelHandler) {
        fragment.fuelLevelHandler = fuelLevelHandler;
    }

    public static void injectNavigationHandler(DashboardFragment fragment, NavigationHandler navigationHandler) {
        fragment.navigationHandler = navigationHandler;
    }

    public static void injectNavigationAnalyticsHandler(DashboardFragment fragment,
            NavigationAnalyticsHandler navigationAnalyticsHandler) {
        fragment.navigationAnalyticsHandler = navigationAnalyticsHandler;
    }

    public static void injectAuthErrorHandler(DashboardFragment fragment,
            AuthErrorHandler authErrorHandler) {
        fragment.authErrorHandler = authErrorHandler;
    }

    public static void injectVehicleDataUpdatedHandler(DashboardFragment fragment,
            VehicleDataUpdatedHandler vehicleDataUpdatedHandler) {
        fragment.vehicleDataUpdatedHandler = vehicleDataUpdatedHandler;
    }

    public static void injectDeviceDataHandler(DashboardFragment fragment,
            DeviceDataHandler deviceDataHandler) {
        fragment.deviceDataHandler = deviceDataHandler;
    }

    public static void injectScoreSummaryHandler(DashboardFragment fragment, ScoreSummaryHandler scoreSummaryHandler) {
        fragment.scoreSummaryHandler = scoreSummaryHandler;
    }

    public static void injectFitmentDataHandler(DashboardFragment fragment, FitmentDataHandler fitmentDataHandler) {
        fragment.fitmentDataHandler = fitmentDataHandler;
    }

    public static void injectLastTripHandler(DashboardFragment fragment, LastTripHandler lastTripHandler) {
        fragment.lastTripHandler = lastTripHandler;
    }

    public static void injectLoadingStateHandler(DashboardFragment fragment, LoadingStateHandler loadingStateHandler) {
        fragment.loadingStateHandler = loadingStateHandler;
    }

    public static void injectViewUnbindHandler(DashboardFragment fragment, ViewUnbindHandler viewUnbindHandler) {
        fragment.viewUnbindHandler = viewUnbindHandler;
    }

    public static void injectVehicleDataHandler(DashboardFragment fragment, VehicleDataHandler vehicleDataHandler) {
        fragment.vehicleDataHandler = vehicleDataHandler;
    }

    public static void injectToolbarOwner(DashboardFragment fragment, ToolbarOwner toolbarOwner) {
        fragment.toolbarOwner = toolbarOwner;
    }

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

    public static void injectFaultCodesOwner(DashboardFragment fragment, FaultCodesOwner faultCodesOwner) {
        fragment.faultCodesOwner = faultCodesOwner;
    }

    public static void injectFitmentOwner(DashboardFragment fragment, FitmentOwner fitmentOwner) {
        fragment.fitmentOwner = fitmentOwner;
    }

    public static void injectFitmentButtonOwner(DashboardFragment fragment, FitmentButtonOwner fitmentButtonOwner) {
        fragment.fitmentButtonOwner = fitmentButtonOwner;
    }

    public static void injectFuelLevelOwner(DashboardFragment fragment, FuelLevelOwner fuelLevelOwner) {
        fragment.fuelLevelOwner = fuelLevelOwner;
    }

    public static void injectLastTripOwner(DashboardFragment fragment, LastTripOwner lastTripOwner) {
        fragment.lastTripOwner = lastTripOwner;
    }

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

    public static void injectSwipeRefreshOwner(DashboardFragment fragment, SwipeRefreshOwner swipeRefreshOwner) {
        fragment.swipeRefreshOwner = swipeRefreshOwner;
    }

    public static void injectCardArranger(DashboardFragment fragment, DashboardCardArranger cardArranger) {
        fragment.cardArranger = cardArranger;
    }

    public static void injectFeedbackHelper(DashboardFragment fragment, FeedbackHelper feedbackHelper) {
        fragment.feedbackHelper = feedbackHelper;
    }

    public static void injectSnackbarOwner(DashboardFragment fragment, SnackbarOwner snackbarOwner) {
        fragment.snackbarOwner = snackbarOwner;
    }

    public static void injectEventBus(DashboardFragment fragment, EventBus eventBus) {
        fragment.eventBus = eventBus;
    }
}
