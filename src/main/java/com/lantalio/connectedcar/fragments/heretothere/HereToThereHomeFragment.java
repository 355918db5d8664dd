/*
 * Shows a map, a search result list and favourite location buttons, and connects them all through
 * one EventBus owned by the fragment. Once the view exists, onViewCreated gives that bus to each
 * handler and owner, along with the shared StateCoordinator, MapsHelper, device and bound views.
 * After that the fragment does little itself. Lifecycle callbacks, menu creation, list clicks, map
 * annotation clicks and permission results each become an event posted on the bus for those
 * collaborators. The handler and owner fields must be non-null by the time onViewCreated runs,
 * since each is called there without a check.
 */
package com.lantalio.connectedcar.fragments.heretothere;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.core.helpers.maps.SearchResult;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootListFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.adapters.MapAnnotationAdapter;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.AnnotationClickedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.OnCreateOptionsMenuEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSelectedEvent;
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
import com.lantalio.connectedcar.views.HereToThereFavourite;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * Implements the annotation click notifier so that MapsHelper can report map taps back to this
 * fragment, which puts them on its bus.
 */
public class HereToThereHomeFragment extends AbstractRootListFragment
        implements MapsHelper.MapsAnnotationClickNotifier {
    /**
     * Built for each fragment instead of using the shared default bus, so only the collaborators
     * handed this instance hear its events. A post with no subscriber is logged, and an exception
     * thrown inside a subscriber is not rethrown to the code that posted.
     */
    private final EventBus eventBus = EventBus.builder()
            .logNoSubscriberMessages(true)
            .throwSubscriberException(false)
            .build();
    @BindView(R.id.ht_home_favourites_layout)
    protected ViewGroup favouritesLayout;
    @BindView(R.id.ht_home_search_results_layout)
    protected ViewGroup searchResultsLayout;
    /**
     * Used in onResume to record a screen view.
     */
    protected Tracker analyticsTracker;
    /**
     * Becomes the list adapter in onViewCreated, and onListItemClick reads its items, so both see
     * the same data.
     */
    protected MapAnnotationAdapter searchResultsAdapter;
    protected InternetConnectivityBroadcastReceiver connectivityReceiver;
    @BindView(R.id.ht_home_list_empty)
    protected ViewGroup emptyResultsLayout;
    @BindView(R.id.ht_home_list_favourite_empty)
    protected ViewGroup emptyFavouriteResultsLayout;
    @BindView(R.id.ht_home_list_progress)
    protected ViewGroup progressResultsLayout;
    @BindView(R.id.ht_home_list_error)
    protected ViewGroup errorResultsLayout;
    @BindView(R.id.ht_home_list_no_results)
    protected ViewGroup noResultsLayout;
    @BindView(R.id.ht_home_center_user_location)
    protected FloatingActionButton centerLocationButton;
    @BindView(R.id.ht_home_favourite_car_location)
    protected HereToThereFavourite carLocationFavourite;
    @BindView(R.id.ht_home_favourite_home_location)
    protected HereToThereFavourite homeLocationFavourite;
    @BindView(R.id.ht_home_favourite_work_location)
    protected HereToThereFavourite workLocationFavourite;
    @BindView(R.id.ht_home_favourite_other_location)
    protected HereToThereFavourite otherLocationFavourite;
    @BindView(R.id.ht_home_location_title)
    protected TextView selectedLocationTitle;
    @BindView(R.id.ht_home_location_subtitle)
    protected TextView selectedLocationSubtitle;
    @BindView(R.id.ht_home_location_button)
    protected ImageButton selectedLocationButton;
    @BindView(R.id.ht_home_directions_button)
    protected Button selectedLocationDirectionsButton;

    /**
     * Each of these collaborators gets the bus in onViewCreated and reacts to the events this
     * fragment posts.
     */
    protected SavedFavouriteLocationsHandler savedFavouriteLocationsHandler;
    protected AlertHandler alertHandler;
    protected PermissionsHandler permissionsHandler;
    protected RoutingHandler routingHandler;
    protected DirectionsHandler directionsHandler;
    protected HereToThereAnalyticsHandler analyticsHandler;
    protected MapLifecycleOwner mapViewOwner;
    protected MapsHelper mapsHelper;
    protected StateCoordinator stateCoordinator;
    protected SearchHandler searchHandler;
    protected SetFavouriteHandler setFavouriteHandler;
    protected SearchMenuOwner searchMenuOwner;
    protected CarSelectionOwner carFavouriteOwner;
    protected SelectionMapOwner selectionMapOwner;
    protected HomeFavouriteOwner homeFavouriteOwner;
    protected HomeFavouriteBaseOwner homeFavouriteAnnotationOwner;
    protected WorkLocationOwner workFavouriteOwner;
    protected SearchResultsOwner searchResultsOwner;
    protected OtherFavouriteOwner otherFavouriteOwner;
    protected SearchResultMapOwner searchResultMapOwner;
    protected UserLocationOwner locationCenterOwner;
    protected SearchPanelOwner resultsLayoutOwner;
    protected FavouriteButtonsOwner favouriteButtonsOwner;
    protected RouteDistanceOwner routeDistanceOwner;
    protected RoutingHelper routingHelper;
    protected PermissionsHelper permissionsHelper;
    protected ActionBarController actionBarController;

    /**
     * Map annotation owners for the work and other favourites, attached after
     * homeFavouriteAnnotationOwner with the same arguments.
     */
    protected WorkLocationOwnerLegacy workFavouriteAnnotationOwner;
    protected OtherFavouriteBaseOwner otherFavouriteAnnotationOwner;

    /**
     * Shared with the selection map, car favourite, favourite buttons, route distance, routing,
     * directions and map view collaborators.
     */
    private Device device;
    /**
     * Held weakly so the fragment does not keep its host alive, which means both the reference and
     * its target may be missing.
     */
    private WeakReference<NavigationHost> navigationHost;

    /**
     * Turns on options menu callbacks, so the framework calls onCreateOptionsMenu and the menu can
     * be passed on as an event.
     */
    public HereToThereHomeFragment() {
        super();
        setHasOptionsMenu(true);
    }


    /**
     * The static type of this is HereToThereHomeFragment, so the injector overload chosen is the
     * one for this class.
     */
    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }
    /**
     * Reached only after onViewCreated registers this fragment with mapsHelper. The identifier is
     * passed on unchanged inside the event.
     */
    @Override
    public void annotationWithIdentifierClicked(String identifier) {
        eventBus.post(new AnnotationClickedEvent(identifier));
    }
    /**
     * No menu is inflated here. The inflater and menu are posted so that a subscriber can add
     * items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        eventBus.post(new OnCreateOptionsMenuEvent(inflater, menu));
    }
    /**
     * Passing false keeps the layout from being attached to container, because the fragment
     * framework adds the returned view itself.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_here_to_there_home, container, false);
    }
    /**
     * The UnbindEvent goes out after the base teardown, so subscribers can drop the views they
     * were bound to.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        eventBus.post(new UnbindEvent());
    }
    /**
     * position is used directly as an index into searchResultsAdapter, and the SearchResult found
     * there is posted for subscribers to act on.
     */
    @Override
    public void onListItemClick(final ListView l,
                                final View v,
                                final int position,
                                final long id) {
        super.onListItemClick(l, v, position, id);
        final SearchResult item = searchResultsAdapter.getItem(position);
        eventBus.post(new SearchResultSelectedEvent(item));
    }
    /**
     * Subscribers hear OnPauseEvent after the base class has paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        eventBus.post(new OnPauseEvent());
    }
    /**
     * The base method is not called. The request code, permissions and grant results are posted
     * unchanged for a subscriber to interpret.
     */
    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {
        eventBus.post(new PermissionsHandler.NotifyPermissionResultEvent(
                requestCode, permissions, grantResults));
    }
    /**
     * Runs on every resume. OnResumeEvent is posted first, and then a screen view is tracked each
     * time the fragment returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        eventBus.post(new OnResumeEvent());
        analyticsTracker.trackScreenEvent(Category.HERE_TO_THERE, Screen.HERE_TO_THERE);
    }
    /**
     * Order matters here. The adapter and host navigation are set first, then the alert and
     * permissions handlers are attached. The coordinator receives the bus before any owner that
     * shares the coordinator is bound.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setListAdapter(searchResultsAdapter);

        // If the host was never set or has been collected, the navigation update is skipped.
        if (navigationHost != null) {
            final NavigationHost host = navigationHost.get();
            if (host != null) {
                host.updateNavigation(false, false);
            }
        }

        alertHandler.attach(eventBus, actionBarController, this);
        stateCoordinator.setEventBus(eventBus);
        permissionsHandler.attach(eventBus, permissionsHelper, this);

        locationCenterOwner.bind(
                eventBus, mapsHelper, centerLocationButton, stateCoordinator);

        selectionMapOwner.bind(
                eventBus, device, mapsHelper, this, stateCoordinator);

        carFavouriteOwner.attach(eventBus,
                device,
                carLocationFavourite,
                stateCoordinator);

        searchResultMapOwner.bind(
                eventBus, mapsHelper, stateCoordinator, this);

        // This is the same adapter instance set as the list adapter, so results this owner
        // supplies appear in the list and in onListItemClick.
        searchResultsOwner.bind(eventBus, searchResultsAdapter);

        // Receives every panel state layout (empty, empty favourites, progress, error, no results)
        // together with the results layout.
        resultsLayoutOwner.bind(eventBus,
                stateCoordinator,
                searchResultsLayout,
                emptyResultsLayout,
                emptyFavouriteResultsLayout,
                progressResultsLayout,
                errorResultsLayout,
                noResultsLayout);

        searchHandler.register(eventBus, stateCoordinator, mapsHelper);

        homeFavouriteOwner.attach(eventBus,
                homeLocationFavourite,
                stateCoordinator);

        workFavouriteOwner.attach(eventBus,
                workLocationFavourite,
                stateCoordinator);

        otherFavouriteOwner.attach(eventBus,
                otherLocationFavourite,
                stateCoordinator);

        homeFavouriteAnnotationOwner.attach(eventBus,
                mapsHelper,
                this,
                stateCoordinator);

        workFavouriteAnnotationOwner.attach(eventBus,
                mapsHelper,
                this,
                stateCoordinator);

        otherFavouriteAnnotationOwner.attach(eventBus,
                mapsHelper,
                this,
                stateCoordinator);

        favouriteButtonsOwner.bind(eventBus,
                selectedLocationTitle,
                selectedLocationButton,
                selectedLocationDirectionsButton,
                stateCoordinator,
                this,
                device);

        setFavouriteHandler.register(eventBus, this, stateCoordinator);

        routeDistanceOwner.bind(eventBus,
                stateCoordinator,
                this,
                device,
                selectedLocationSubtitle);

        routingHandler.attach(eventBus,
                stateCoordinator,
                routingHelper,
                device,
                this);

        directionsHandler.register(eventBus,
                stateCoordinator, this, device);

        analyticsHandler.register(eventBus);

        // Map annotation taps now come back through annotationWithIdentifierClicked and onto the
        // bus as AnnotationClickedEvent.
        mapsHelper.setAnnotationClickNotifier(this);

        searchMenuOwner.attach(eventBus, this, stateCoordinator);
        // Receives the root view, the id of the map view inside it and savedInstanceState, along
        // with the shared bus, helper, device and coordinator.
        mapViewOwner.bind(
                eventBus,
                mapsHelper,
                view,
                R.id.ht_home_map_view, savedInstanceState,
                this,
                device,
                stateCoordinator);

        // The saved favourite locations handler is attached last, after every view owner is bound.
        savedFavouriteLocationsHandler.attach(eventBus, stateCoordinator);
    }
}
