/*
 * Wires thirty-two dependencies into a HereToThereHomeFragment: a map annotation adapter, a
 * connectivity receiver, a tracker, a maps helper, a state coordinator, eight handlers, sixteen
 * owner types, and routing, permission and action bar helpers. The constructor keeps one Provider
 * per dependency. injectMembers calls get() on each provider once, in a fixed order, and passes
 * the value to a static set method that assigns one fragment field. No setter checks its argument
 * or reads any other field, so the order only decides which fields are already written if a
 * provider fails.
 */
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

import javax.inject.Provider;

public final class HereToThereHomeFragment_MembersInjector implements dagger.MembersInjector<HereToThereHomeFragment> {
    /**
     * This provider supplies the MapAnnotationAdapter that ends up in searchResultsAdapter.
     * Provider, setter and target field are named after search results rather than the type, so
     * match them through the setter call in injectMembers.
     */
    private final Provider<MapAnnotationAdapter> searchResultsAdapterProvider;

    private final Provider<InternetConnectivityBroadcastReceiver> connectivityReceiverProvider;

    private final Provider<Tracker> analyticsTrackerProvider;

    private final Provider<MapsHelper> mapsHelperProvider;

    /**
     * Like every provider here, the StateCoordinator provider is left untouched until
     * injectMembers, which reads it after the adapter, receiver, tracker and maps helper have been
     * set.
     */
    private final Provider<StateCoordinator> stateCoordinatorProvider;

    private final Provider<AlertHandler> alertHandlerProvider;

    private final Provider<PermissionsHandler> permissionsHandlerProvider;

    private final Provider<RoutingHandler> routingHandlerProvider;

    private final Provider<SavedFavouriteLocationsHandler> savedFavouriteLocationsHandlerProvider;

    /**
     * Holds the HereToThereAnalyticsHandler, which is a separate dependency from the Tracker held
     * just above it.
     */
    private final Provider<HereToThereAnalyticsHandler> analyticsHandlerProvider;

    private final Provider<DirectionsHandler> directionsHandlerProvider;

    private final Provider<SearchHandler> searchHandlerProvider;

    private final Provider<SetFavouriteHandler> setFavouriteHandlerProvider;

    private final Provider<SearchMenuOwner> searchMenuOwnerProvider;

    /**
     * Holds a CarSelectionOwner even though the field is named for a car favourite; it feeds
     * setCarFavouriteOwner.
     */
    private final Provider<CarSelectionOwner> carFavouriteOwnerProvider;

    private final Provider<SelectionMapOwner> selectionMapOwnerProvider;

    private final Provider<HomeFavouriteOwner> homeFavouriteOwnerProvider;

    /**
     * This HomeFavouriteBaseOwner provider is paired with the fragment's
     * homeFavouriteAnnotationOwner field; the same base type under an annotation name repeats for
     * the other-favourite pair below.
     */
    private final Provider<HomeFavouriteBaseOwner> homeFavouriteAnnotationOwnerProvider;

    private final Provider<MapLifecycleOwner> mapViewOwnerProvider;

    private final Provider<OtherFavouriteOwner> otherFavouriteOwnerProvider;

    private final Provider<OtherFavouriteBaseOwner> otherFavouriteAnnotationOwnerProvider;

    private final Provider<SearchResultsOwner> searchResultsOwnerProvider;

    private final Provider<SearchResultMapOwner> searchResultMapOwnerProvider;

    /**
     * The SearchPanelOwner from this provider is stored by setResultsLayoutOwner into
     * resultsLayoutOwner.
     */
    private final Provider<SearchPanelOwner> resultsLayoutOwnerProvider;

    private final Provider<FavouriteButtonsOwner> favouriteButtonsOwnerProvider;

    private final Provider<RouteDistanceOwner> routeDistanceOwnerProvider;

    /**
     * The UserLocationOwner provider for the locationCenterOwner field.
     */
    private final Provider<UserLocationOwner> locationCenterOwnerProvider;

    /**
     * WorkLocationOwner goes to workFavouriteOwner and WorkLocationOwnerLegacy to
     * workFavouriteAnnotationOwner; each comes from its own provider and is set by its own call.
     */
    private final Provider<WorkLocationOwner> workFavouriteOwnerProvider;

    private final Provider<WorkLocationOwnerLegacy> workFavouriteAnnotationOwnerProvider;

    private final Provider<RoutingHelper> routingHelperProvider;

    private final Provider<PermissionsHelper> permissionsHelperProvider;

    private final Provider<ActionBarController> actionBarControllerProvider;

    /**
     * Every parameter has a distinct Provider type, so passing two of them in the wrong order is a
     * compile error rather than a silent mix-up.
     */
    public HereToThereHomeFragment_MembersInjector(
        Provider<MapAnnotationAdapter> searchResultsAdapterProvider,
        Provider<InternetConnectivityBroadcastReceiver> connectivityReceiverProvider,
        Provider<Tracker> analyticsTrackerProvider,
        Provider<MapsHelper> mapsHelperProvider,
        Provider<StateCoordinator> stateCoordinatorProvider,
        Provider<AlertHandler> alertHandlerProvider,
        Provider<PermissionsHandler> permissionsHandlerProvider,
        Provider<RoutingHandler> routingHandlerProvider,
        Provider<SavedFavouriteLocationsHandler> savedFavouriteLocationsHandlerProvider,
        Provider<HereToThereAnalyticsHandler> analyticsHandlerProvider,
        Provider<DirectionsHandler> directionsHandlerProvider,
        Provider<SearchHandler> searchHandlerProvider,
        Provider<SetFavouriteHandler> setFavouriteHandlerProvider,
        Provider<SearchMenuOwner> searchMenuOwnerProvider,
        Provider<CarSelectionOwner> carFavouriteOwnerProvider,
        Provider<SelectionMapOwner> selectionMapOwnerProvider,
        Provider<HomeFavouriteOwner> homeFavouriteOwnerProvider,
        Provider<HomeFavouriteBaseOwner> homeFavouriteAnnotationOwnerProvider,
        Provider<MapLifecycleOwner> mapViewOwnerProvider,
        Provider<OtherFavouriteOwner> otherFavouriteOwnerProvider,
        Provider<OtherFavouriteBaseOwner> otherFavouriteAnnotationOwnerProvider,
        Provider<SearchResultsOwner> searchResultsOwnerProvider,
        Provider<SearchResultMapOwner> searchResultMapOwnerProvider,
        Provider<SearchPanelOwner> resultsLayoutOwnerProvider,
        Provider<FavouriteButtonsOwner> favouriteButtonsOwnerProvider,
        Provider<RouteDistanceOwner> routeDistanceOwnerProvider,
        Provider<UserLocationOwner> locationCenterOwnerProvider,
        Provider<WorkLocationOwner> workFavouriteOwnerProvider,
        Provider<WorkLocationOwnerLegacy> workFavouriteAnnotationOwnerProvider,
        Provider<RoutingHelper> routingHelperProvider,
        Provider<PermissionsHelper> permissionsHelperProvider,
        Provider<ActionBarController> actionBarControllerProvider) {
        // These are plain stores only: no provider is called here, so building the injector
        // fetches nothing for any fragment.
        this.searchResultsAdapterProvider = searchResultsAdapterProvider;
        this.connectivityReceiverProvider = connectivityReceiverProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.mapsHelperProvider = mapsHelperProvider;
        this.stateCoordinatorProvider = stateCoordinatorProvider;
        this.alertHandlerProvider = alertHandlerProvider;
        this.permissionsHandlerProvider = permissionsHandlerProvider;
        this.routingHandlerProvider = routingHandlerProvider;
        this.savedFavouriteLocationsHandlerProvider = savedFavouriteLocationsHandlerProvider;
        this.analyticsHandlerProvider = analyticsHandlerProvider;
        this.directionsHandlerProvider = directionsHandlerProvider;
        this.searchHandlerProvider = searchHandlerProvider;
        this.setFavouriteHandlerProvider = setFavouriteHandlerProvider;
        this.searchMenuOwnerProvider = searchMenuOwnerProvider;
        this.carFavouriteOwnerProvider = carFavouriteOwnerProvider;
        this.selectionMapOwnerProvider = selectionMapOwnerProvider;
        this.homeFavouriteOwnerProvider = homeFavouriteOwnerProvider;
        this.homeFavouriteAnnotationOwnerProvider = homeFavouriteAnnotationOwnerProvider;
        this.mapViewOwnerProvider = mapViewOwnerProvider;
        this.otherFavouriteOwnerProvider = otherFavouriteOwnerProvider;
        this.otherFavouriteAnnotationOwnerProvider = otherFavouriteAnnotationOwnerProvider;
        this.searchResultsOwnerProvider = searchResultsOwnerProvider;
        this.searchResultMapOwnerProvider = searchResultMapOwnerProvider;
        this.resultsLayoutOwnerProvider = resultsLayoutOwnerProvider;
        this.favouriteButtonsOwnerProvider = favouriteButtonsOwnerProvider;
        this.routeDistanceOwnerProvider = routeDistanceOwnerProvider;
        this.locationCenterOwnerProvider = locationCenterOwnerProvider;
        this.workFavouriteOwnerProvider = workFavouriteOwnerProvider;
        this.workFavouriteAnnotationOwnerProvider = workFavouriteAnnotationOwnerProvider;
        this.routingHelperProvider = routingHelperProvider;
        this.permissionsHelperProvider = permissionsHelperProvider;
        this.actionBarControllerProvider = actionBarControllerProvider;
    }

    @Override
    public void injectMembers(HereToThereHomeFragment instance) {
        // Thirty-two get() calls follow, one per line, in the order the fields are declared. If,
        // for example, the eighth (routingHandlerProvider) throws, the first seven fields are
        // already written, while the routing handler and the twenty-four after it keep their old
        // values.
        setSearchResultsAdapter(instance, searchResultsAdapterProvider.get());
        setConnectivityReceiver(instance, connectivityReceiverProvider.get());
        setAnalyticsTracker(instance, analyticsTrackerProvider.get());
        setMapsHelper(instance, mapsHelperProvider.get());
        // The coordinator is set before the handlers and owners, but no setter here reads another
        // field, so within this class the order only changes which fields are written before a
        // failure.
        setStateCoordinator(instance, stateCoordinatorProvider.get());
        setAlertHandler(instance, alertHandlerProvider.get());
        setPermissionsHandler(instance, permissionsHandlerProvider.get());
        setRoutingHandler(instance, routingHandlerProvider.get());
        setSavedFavouriteLocationsHandler(instance, savedFavouriteLocationsHandlerProvider.get());
        setAnalyticsHandler(instance, analyticsHandlerProvider.get());
        setDirectionsHandler(instance, directionsHandlerProvider.get());
        setSearchHandler(instance, searchHandlerProvider.get());
        setSetFavouriteHandler(instance, setFavouriteHandlerProvider.get());
        // The owners start here; sixteen set calls follow, up to setWorkFavouriteAnnotationOwner.
        setSearchMenuOwner(instance, searchMenuOwnerProvider.get());
        setCarFavouriteOwner(instance, carFavouriteOwnerProvider.get());
        setSelectionMapOwner(instance, selectionMapOwnerProvider.get());
        setHomeFavouriteOwner(instance, homeFavouriteOwnerProvider.get());
        setHomeFavouriteAnnotationOwner(instance, homeFavouriteAnnotationOwnerProvider.get());
        setMapViewOwner(instance, mapViewOwnerProvider.get());
        setOtherFavouriteOwner(instance, otherFavouriteOwnerProvider.get());
        setOtherFavouriteAnnotationOwner(instance, otherFavouriteAnnotationOwnerProvider.get());
        setSearchResultsOwner(instance, searchResultsOwnerProvider.get());
        setSearchResultMapOwner(instance, searchResultMapOwnerProvider.get());
        setResultsLayoutOwner(instance, resultsLayoutOwnerProvider.get());
        setFavouriteButtonsOwner(instance, favouriteButtonsOwnerProvider.get());
        setRouteDistanceOwner(instance, routeDistanceOwnerProvider.get());
        setLocationCenterOwner(instance, locationCenterOwnerProvider.get());
        setWorkFavouriteOwner(instance, workFavouriteOwnerProvider.get());
        setWorkFavouriteAnnotationOwner(instance, workFavouriteAnnotationOwnerProvider.get());
        // The helpers come last: routing, then permissions, then the action bar controller, which
        // is the final field written.
        setRoutingHelper(instance, routingHelperProvider.get());
        setPermissionsHelper(instance, permissionsHelperProvider.get());
        setActionBarController(instance, actionBarControllerProvider.get());
    }

    /**
     * Static, so it can be applied to a fragment without an injector instance. Like every setter
     * below, it replaces the field's value, null included, and needs the field to stay visible to
     * this package.
     */
    public static void setSearchResultsAdapter(
            HereToThereHomeFragment instance,
            MapAnnotationAdapter adapter) {
        instance.searchResultsAdapter = adapter;
    }

    /**
     * The parameter is named connectionReceiver but is written to connectivityReceiver.
     */
    public static void setConnectivityReceiver(
            HereToThereHomeFragment instance,
            InternetConnectivityBroadcastReceiver connectionReceiver) {
        instance.connectivityReceiver = connectionReceiver;
    }

    /**
     * analyticsTracker here is a Tracker; the HereToThereAnalyticsHandler is a separate field, set
     * by setAnalyticsHandler.
     */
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

    /**
     * Stores the HereToThereAnalyticsHandler under analyticsHandler, apart from the Tracker field
     * above.
     */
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

    public static void setSearchHandler(
            HereToThereHomeFragment instance,
            SearchHandler searchHandler) {
        instance.searchHandler = searchHandler;
    }

    /**
     * The field itself is named setFavouriteHandler, so this method's name carries set twice.
     */
    public static void setSetFavouriteHandler(
            HereToThereHomeFragment instance,
            SetFavouriteHandler setFavouriteHandler) {
        instance.setFavouriteHandler = setFavouriteHandler;
    }

    public static void setSearchMenuOwner(
            HereToThereHomeFragment instance,
            SearchMenuOwner searchMenuOwner) {
        instance.searchMenuOwner = searchMenuOwner;
    }

    /**
     * Takes a CarSelectionOwner and stores it under carFavouriteOwner.
     */
    public static void setCarFavouriteOwner(
            HereToThereHomeFragment instance,
            CarSelectionOwner carFavouriteOwner) {
        instance.carFavouriteOwner = carFavouriteOwner;
    }

    public static void setSelectionMapOwner(
            HereToThereHomeFragment instance,
            SelectionMapOwner selectionMapOwner) {
        instance.selectionMapOwner = selectionMapOwner;
    }

    public static void setHomeFavouriteOwner(
            HereToThereHomeFragment instance,
            HomeFavouriteOwner homeFavouriteOwner) {
        instance.homeFavouriteOwner = homeFavouriteOwner;
    }

    /**
     * The field's type is HomeFavouriteBaseOwner, while its name says annotation owner.
     */
    public static void setHomeFavouriteAnnotationOwner(
            HereToThereHomeFragment instance,
            HomeFavouriteBaseOwner homeFavouriteAnnotationOwner) {
        instance.homeFavouriteAnnotationOwner = homeFavouriteAnnotationOwner;
    }

    /**
     * The MapLifecycleOwner goes into mapViewOwner.
     */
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

    /**
     * Stores the OtherFavouriteBaseOwner in otherFavouriteAnnotationOwner, mirroring the home
     * pair.
     */
    public static void setOtherFavouriteAnnotationOwner(
            HereToThereHomeFragment instance,
            OtherFavouriteBaseOwner otherFavouriteAnnotationOwner) {
        instance.otherFavouriteAnnotationOwner = otherFavouriteAnnotationOwner;
    }

    public static void setSearchResultsOwner(
            HereToThereHomeFragment instance,
            SearchResultsOwner searchResultsOwner) {
        instance.searchResultsOwner = searchResultsOwner;
    }

    public static void setSearchResultMapOwner(
            HereToThereHomeFragment instance,
            SearchResultMapOwner searchResultMapOwner) {
        instance.searchResultMapOwner = searchResultMapOwner;
    }

    /**
     * A SearchPanelOwner is stored as resultsLayoutOwner.
     */
    public static void setResultsLayoutOwner(
            HereToThereHomeFragment instance,
            SearchPanelOwner resultsLayoutOwner) {
        instance.resultsLayoutOwner = resultsLayoutOwner;
    }

    public static void setFavouriteButtonsOwner(
            HereToThereHomeFragment instance,
            FavouriteButtonsOwner favouriteButtonsOwner) {
        instance.favouriteButtonsOwner = favouriteButtonsOwner;
    }

    public static void setRouteDistanceOwner(
            HereToThereHomeFragment instance,
            RouteDistanceOwner routeDistanceOwner) {
        instance.routeDistanceOwner = routeDistanceOwner;
    }

    /**
     * The parameter ownLocationCenterer, a UserLocationOwner, is stored in locationCenterOwner.
     */
    public static void setLocationCenterOwner(
            HereToThereHomeFragment instance,
            UserLocationOwner ownLocationCenterer) {
        instance.locationCenterOwner = ownLocationCenterer;
    }

    /**
     * The parameter favouriteOwner is written to workFavouriteOwner and to no other favourite
     * field.
     */
    public static void setWorkFavouriteOwner(
            HereToThereHomeFragment instance,
            WorkLocationOwner favouriteOwner) {
        instance.workFavouriteOwner = favouriteOwner;
    }

    /**
     * WorkLocationOwnerLegacy goes to workFavouriteAnnotationOwner, apart from the
     * WorkLocationOwner set just above.
     */
    public static void setWorkFavouriteAnnotationOwner(
            HereToThereHomeFragment instance,
            WorkLocationOwnerLegacy workFavouriteAnnotationOwner) {
        instance.workFavouriteAnnotationOwner = workFavouriteAnnotationOwner;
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

    /**
     * This is the last setter injectMembers calls; once it returns, each of the thirty-two fields
     * has been assigned once for that call.
     */
    public static void setActionBarController(
            HereToThereHomeFragment instance,
            ActionBarController actionBarController) {
        instance.actionBarController = actionBarController;
    }
}
