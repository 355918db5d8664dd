package com.lantalio.connectedcar.fragments.heretothere;

import com.lantalio.connectedcar.adapters.MapAnnotationAdapter;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.AlertHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.DirectionsHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.HereToThereAnalyticsHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.PermissionsHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.RoutingHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.SavedFavouriteLocationsHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.SearchHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.handlers.SetFavouriteHandler;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.CarSelectionOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.FavouriteButtonsOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.HomeFavouriteBaseOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.HomeFavouriteOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.MapLifecycleOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.OtherFavouriteBaseOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.OtherFavouriteOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.RouteDistanceOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SearchMenuOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SearchPanelOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SearchResultMapOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SearchResultsOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.SelectionMapOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.UserLocationOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.WorkLocationOwner;
import com.lantalio.connectedcar.fragments.heretothere.internal.owners.WorkLocationOwnerLegacy;
import com.lantalio.connectedcar.helpers.maps.RoutingHelper;
import com.lantalio.connectedcar.helpers.ui.PermissionsHelper;
import com.lantalio.connectedcar.ui.ActionBarController;

public final class HereToThereHomeFragment_MembersInjector implements dagger.MembersInjector<HereToThereHomeFragment> {

    public static void setSearchResultsAdapter(
            HereToThereHomeFragment instance,
            MapAnnotationAdapter adapter) {
        instance.searchResultsAdapter = adapter;
    }

    public static void setConnectivityReceiver(
            HereToThereHomeFragment instance,
            InternetConnectivityBroadcastReceiver connectionReceiver) {
        instance.connectivityReceiver = connectionReceiver;
    }

    public static void setAnalyticsTracker(
            HereToThereHomeFragment instance,
            Tracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void setMapsHelper(
            HereToThereHomeFragment instance,
            MapsHelper mapsHelper) {
        instance.mapsHelper = mapsHelper;
    }

    public static void setStateCoordinator(
            HereToThereHomeFragment instance,
            StateCoordinator stateCoordinator) {
        instance.stateCoordinator = stateCoordinator;
    }

    public static void setAlertHandler(
            HereToThereHomeFragment instance,
            AlertHandler alertHandler) {
        instance.alertHandler = alertHandler;
    }

    public static void setPermissionsHandler(
            HereToThereHomeFragment instance,
            PermissionsHandler permissionsHandler) {
        instance.permissionsHandler = permissionsHandler;
    }

    public static void setRoutingHandler(
            HereToThereHomeFragment instance,
            RoutingHandler routingHandler) {
        instance.routingHandler = routingHandler;
    }

    public static void setSavedFavouriteLocationsHandler(
            HereToThereHomeFragment instance,
            SavedFavouriteLocationsHandler savedFavouriteLocationsHandler) {
        instance.savedFavouriteLocationsHandler = savedFavouriteLocationsHandler;
    }

    public static void setAnalyticsHandler(
            HereToThereHomeFragment instance,
            HereToThereAnalyticsHandler analyticsHandler) {
        instance.analyticsHandler = analyticsHandler;
    }

    public static void setDirectionsHandler(
            HereToThereHomeFragment instance,
            DirectionsHandler directionsHandler) {
        instance.directionsHandler = directionsHandler;
    }

    public static void setMapStateHandler(
            HereToThereHomeFragment instance,
            SearchHandler mapStateHandler) {
        instance.mapStateHandler = mapStateHandler;
    }

    public static void setMapEventHandler(
            HereToThereHomeFragment instance,
            SetFavouriteHandler mapEvents) {
        instance.mapEvents = mapEvents;
    }

    public static void setSearchMenuOwner(
            HereToThereHomeFragment instance,
            SearchMenuOwner searchMenuOwner) {
        instance.searchMenuOwner = searchMenuOwner;
    }

    public static void setCarFavouriteOwner(
            HereToThereHomeFragment instance,
            CarSelectionOwner carFavouriteOwner) {
        instance.carFavouriteOwner = carFavouriteOwner;
    }

    public static void setDirectionsOwner(
            HereToThereHomeFragment instance,
            SelectionMapOwner directionsOwner) {
        instance.directionsOwner = directionsOwner;
    }

    public static void setHomeFavouriteOwner(
            HereToThereHomeFragment instance,
            HomeFavouriteOwner homeFavouriteOwner) {
        instance.homeFavouriteOwner = homeFavouriteOwner;
    }

    public static void setMapStateOwner(
            HereToThereHomeFragment instance,
            HomeFavouriteBaseOwner mapStateOwner) {
        instance.mapStateOwner = mapStateOwner;
    }

    public static void setMapViewOwner(
            HereToThereHomeFragment instance,
            MapLifecycleOwner mapViewOwner) {
        instance.mapViewOwner = mapViewOwner;
    }

    public static void setOtherFavouriteOwner(
            HereToThereHomeFragment instance,
            OtherFavouriteOwner otherFavouriteOwner) {
        instance.otherFavouriteOwner = otherFavouriteOwner;
    }

    public static void setSearchMapOwner(
            HereToThereHomeFragment instance,
            OtherFavouriteBaseOwner searchMapOwner) {
        instance.searchMapOwner2 = searchMapOwner;
    }

    public static void setSearchAdapterOwner(
            HereToThereHomeFragment instance,
            SearchResultsOwner searchMapOwner) {
        instance.searchMapOwner = searchMapOwner;
    }

    public static void setAnnotationOwner(
            HereToThereHomeFragment instance,
            SearchResultMapOwner annotationOwner) {
        instance.annotationOwner = annotationOwner;
    }

    public static void setResultsLayoutOwner(
            HereToThereHomeFragment instance,
            SearchPanelOwner resultsLayoutOwner) {
        instance.resultsLayoutOwner = resultsLayoutOwner;
    }

    public static void setSelectedLocationOwner(
            HereToThereHomeFragment instance,
            FavouriteButtonsOwner selectedLocationOwner) {
        instance.selectedLocationOwner = selectedLocationOwner;
    }

    public static void setSelectedLocationInfoOwner(
            HereToThereHomeFragment instance,
            RouteDistanceOwner selectedLocationInfoOwner) {
        instance.selectedLocationInfoOwner = selectedLocationInfoOwner;
    }

    public static void setLocationCenterOwner(
            HereToThereHomeFragment instance,
            UserLocationOwner ownLocationCenterer) {
        instance.locationCenterOwner = ownLocationCenterer;
    }

    public static void setWorkFavouriteOwner(
            HereToThereHomeFragment instance,
            WorkLocationOwner favouriteOwner) {
        instance.workFavouriteOwner = favouriteOwner;
    }

    public static void setRouteOwner(
            HereToThereHomeFragment instance,
            WorkLocationOwnerLegacy routeOwner) {
        instance.routeOwner = routeOwner;
    }

    public static void setRoutingHelper(
            HereToThereHomeFragment instance,
            RoutingHelper routingHelper) {
        instance.routingHelper = routingHelper;
    }

    public static void setPermissionsHelper(
            HereToThereHomeFragment instance,
            PermissionsHelper permissionsHelper) {
        instance.permissionsHelper = permissionsHelper;
    }

    public static void setActionBarController(
            HereToThereHomeFragment instance,
            ActionBarController actionBarController) {
        instance.actionBarController = actionBarController;
    }
}
